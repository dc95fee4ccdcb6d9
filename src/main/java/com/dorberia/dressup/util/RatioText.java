package com.dorberia.dressup.util;

import com.dorberia.dressup.R;

/**
 * The crop ratios the cropping screen lists, in list order, each with its label. FREE has no fixed
 * proportion (its AspectRatio is null): the cropper then leaves the aspect ratio free.
 */
public enum RatioText {
    FREE(R.string.iamutkarshtiwari_github_io_ananas_free_size, null),
    SQUARE(R.string.iamutkarshtiwari_github_io_ananas_square, new AspectRatio(1, 1)),
    RATIO_3_4(R.string.iamutkarshtiwari_github_io_ananas_ratio3_4, new AspectRatio(3, 4)),
    RATIO_4_3(R.string.iamutkarshtiwari_github_io_ananas_ratio4_3, new AspectRatio(4, 3)),
    RATIO_9_16(R.string.iamutkarshtiwari_github_io_ananas_ratio9_16, new AspectRatio(9, 16)),
    RATIO_16_9(R.string.iamutkarshtiwari_github_io_ananas_ratio16_9, new AspectRatio(16, 9));

    private final int ratioTextId;
    private final AspectRatio aspectRatio;

    RatioText(int ratioTextId, AspectRatio aspectRatio) {
        this.ratioTextId = ratioTextId;
        this.aspectRatio = aspectRatio;
    }

    public int getRatioTextId() {
        return ratioTextId;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }
}

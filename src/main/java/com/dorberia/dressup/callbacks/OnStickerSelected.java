/*
 * Single callback passing an S3DataModel and the sticker string to replace.
 */
package com.dorberia.dressup.callbacks;

import com.dorberia.dressup.models.S3DataModel;

public interface OnStickerSelected {
    void setOnStickerSelected(S3DataModel models, String replaceSticker);
}

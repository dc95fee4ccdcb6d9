/*
 * Two callbacks passing a Bitmap, either to replace an image or to create a sticker.
 */
package com.dorberia.dressup.callbacks;

import android.graphics.Bitmap;

public interface OnImageFromGallery {
    void onImageReplace(Bitmap bitmap);
    void onStickerCreate(Bitmap bitmap);
}

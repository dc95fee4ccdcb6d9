/*
 * Callbacks for adding a drawable sticker with its numeric settings, adding time, or reporting
 * failure.
 */
package com.dorberia.dressup.callbacks;

public interface OnDrawableStickerAdded {
    void setOnDrawableStickerAdded(String drawableSticker, int type, int quality, float speed, float distance, int quantity, int direction, int shape, int color);

    void addTime(int timeType, String replaceSticker);

    void onStickerFailedToAdd();
}

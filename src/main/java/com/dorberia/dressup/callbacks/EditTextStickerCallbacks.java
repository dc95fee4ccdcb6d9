/*
 * Two callbacks taking typeface, text and color arguments, for updating or creating a sticker.
 */
package com.dorberia.dressup.callbacks;

import android.graphics.Typeface;

public interface EditTextStickerCallbacks {
    void onUpdateSticker(Typeface typeface, String text, Integer color);
    void createNewSticker(Typeface typeface, String text, Integer color);
}

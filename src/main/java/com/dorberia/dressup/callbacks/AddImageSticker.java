/*
 * Two callbacks, each passing a string: one adds a sticker, one replaces it.
 */
package com.dorberia.dressup.callbacks;

public interface AddImageSticker {
    void onGraphicStickerAdd(String s);
    void onStickerReplace(String s);
}

/*
 * Two callbacks, each passing a string, to add or replace a sticker.
 */
package com.dorberia.dressup.callbacks;

public interface OnDrawableStickerSelected {
    public void addSticker(String s);
    public void replaceSticker(String s);
}

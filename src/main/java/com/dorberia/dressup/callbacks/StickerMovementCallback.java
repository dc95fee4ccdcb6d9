/*
 * Single callback passing a direction code and a position for moving a sticker.
 */
package com.dorberia.dressup.callbacks;

public interface StickerMovementCallback {
    void moveTo(int direction, int position);
}

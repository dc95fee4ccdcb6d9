/*
 * Single callback passing a chosen color as a boxed Integer.
 */
package com.dorberia.dressup.callbacks;

public interface OnColorSelected {
    void selectedColor(Integer color);
}

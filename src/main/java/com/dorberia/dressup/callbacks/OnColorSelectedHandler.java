/*
 * Single callback passing the selected color as a boxed Integer.
 */
package com.dorberia.dressup.callbacks;

public interface OnColorSelectedHandler {
    void onColorSelected(Integer color);
}

/*
 * Callbacks for choosing the image option or a new background color.
 */
package com.dorberia.dressup.callbacks;

public interface OnBackgroundChangeCallbacks {
    void onImageOptionSelected();
    void onBackgroundColorChanged(Integer color);
}

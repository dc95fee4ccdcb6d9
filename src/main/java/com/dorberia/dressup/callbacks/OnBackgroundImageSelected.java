/*
 * Single callback passing the path of the chosen background image.
 */
package com.dorberia.dressup.callbacks;

public interface OnBackgroundImageSelected {
    void selectedBackgroundImage(String imagePath);
}

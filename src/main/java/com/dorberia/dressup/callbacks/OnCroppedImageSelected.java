/*
 * Single callback passing the file path string of a cropped image.
 */
package com.dorberia.dressup.callbacks;

public interface OnCroppedImageSelected {
    void onCroppedImageSelected(String croppedFile);
}

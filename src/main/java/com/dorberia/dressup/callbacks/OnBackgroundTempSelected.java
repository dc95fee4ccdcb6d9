/*
 * Single callback passing a background image path and its template name.
 */
package com.dorberia.dressup.callbacks;

public interface OnBackgroundTempSelected {
    void onBackgroundImageSelected(String path,String tempName);
}

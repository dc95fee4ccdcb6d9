/*
 * A callback that receives a chosen background image and its list position.
 */
package com.dorberia.dressup.Interfaces;

import com.dorberia.dressup.models.S3DataModel;

public interface OnBackgroundTempSelected {
    void onBackgroundImageSelected(S3DataModel backgroundImage,int position);
}

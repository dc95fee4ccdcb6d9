/*
 * Single callback passing a filter index together with an ImageView.
 */
package com.dorberia.dressup.callbacks;

import android.widget.ImageView;

public interface OnFilterSelected {
    void setOFilterSelected(int i, ImageView iv);
}

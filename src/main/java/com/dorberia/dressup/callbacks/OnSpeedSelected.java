/*
 * Single callback passing a speed value together with a TextView.
 */
package com.dorberia.dressup.callbacks;

import android.widget.TextView;

public interface OnSpeedSelected {
    void onSpeedItemSelect(float speed, TextView textView);
}

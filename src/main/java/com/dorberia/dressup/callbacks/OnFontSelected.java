/*
 * Single callback passing the chosen Typeface.
 */
package com.dorberia.dressup.callbacks;

import android.graphics.Typeface;

public interface OnFontSelected {
    void onFontSelected(Typeface typeface);
}

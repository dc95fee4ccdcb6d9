/*
 * Two callbacks passing an integer progress value for the shadow setting.
 */
package com.dorberia.dressup.callbacks;

public interface OnShadowProgressChanged {
    void onShadowSet(int progress);
    void onShadowChecked(int progress);
}

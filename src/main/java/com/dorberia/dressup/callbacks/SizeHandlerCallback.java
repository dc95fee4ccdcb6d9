/*
 * Three callbacks passing an integer progress value for size, one of them setting a default.
 */
package com.dorberia.dressup.callbacks;

public interface SizeHandlerCallback {

    void setDefaultSize(int progress);
    void onSizeSet(int progress);
    void onSizeCheck(int progress);

}

/*
 * Three callbacks passing an integer progress value for opacity, one of them setting a default.
 */
package com.dorberia.dressup.callbacks;

public interface OpacityHandler {

    void onOpacitySet(int progress);
    void onOpacityCheck(int progress);
    void setDefault(int progress);


}

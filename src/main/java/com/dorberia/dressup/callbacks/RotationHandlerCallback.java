/*
 * Three callbacks passing an integer progress value for rotation, one of them setting a default.
 */
package com.dorberia.dressup.callbacks;

public interface RotationHandlerCallback {

    void setDefaultRotation(int progress);
    void onRotationSet(int progress);
    void onRotationCheck(int progress);

}

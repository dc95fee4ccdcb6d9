/*
 * Single callback passing a video rotation angle and a reverse flag.
 */
package com.dorberia.dressup.callbacks;

public interface OnRotationAngleSelected {
    void setVideoAngle(int angle, boolean reverse);
}

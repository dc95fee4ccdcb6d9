/*
 * Single callback passing one selected playback speed as a float.
 */
package com.dorberia.dressup.callbacks;

public interface SetOnSpeedSelected {
    void setSpeedTo(float singleSelectedSpeed);
}

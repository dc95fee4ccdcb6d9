/*
 * Single callback passing music and video volume levels as floats.
 */
package com.dorberia.dressup.callbacks;

public interface SetOnAddMusic {
    void addMusicWithVolume(float musicVolume, float videoVolume);
}

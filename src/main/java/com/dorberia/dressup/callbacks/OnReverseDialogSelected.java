/*
 * Single callback reporting whether the video and the audio should each be reversed.
 */
package com.dorberia.dressup.callbacks;

public interface OnReverseDialogSelected {
    void onDoneClicked(boolean isReverseVideo, boolean isReverseAudio);
}

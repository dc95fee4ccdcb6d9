/*
 * Single callback passing start and end points for cutting a video.
 */
package com.dorberia.dressup.callbacks;

public interface OnCutSelected {
    void cutVideoInPoints(int startPoint, int endPoint);
}

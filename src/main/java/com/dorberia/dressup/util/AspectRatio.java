package com.dorberia.dressup.util;

/**
 * A crop proportion of aspectX to aspectY, e.g. 3 to 4.
 */
public class AspectRatio {
    private final int aspectX;
    private final int aspectY;

    public AspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }
}

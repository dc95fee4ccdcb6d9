/*
 * Encodes screen positions for native ads as 0 to 6, and fromInteger turns a code back into a
 * position.
 */
package com.draviza.mediation.constants;

public enum NativeAdPosition {
    Top(0),
    Bottom(1),
    TopLeft(2),
    TopRight(3),
    BottomLeft(4),
    BottomRight(5),
    Center(6);

    public int val;
    NativeAdPosition(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * Codes outside 0 to 6, such as 7 or -1, fall back to Top, the same result as for 0.
     */
    public static NativeAdPosition fromInteger(int x) {
        for (int k=0;k<NativeAdPosition.values().length;k++)
        {
            if(NativeAdPosition.values()[k].getValue()==x)
                return NativeAdPosition.values()[k];
        }
        return NativeAdPosition.Top;
    }
}

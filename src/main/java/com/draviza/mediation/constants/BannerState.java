/*
 * Tracks a banner's load state as an integer-coded enum, marked @Keep so code shrinking leaves the
 * type and its constant names in place.
 */
package com.draviza.mediation.constants;

import androidx.annotation.Keep;

@Keep
public enum BannerState {
    IDLE(0),
    LOADING(1),
    FAILED(2),
    SHOWN(3);

    public int val;

    BannerState(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * An unknown code such as 9 maps to IDLE, so callers cannot tell it apart from a real code 0.
     */
    public static BannerState fromInteger(int x) {
        for (int k=0;k<BannerState.values().length;k++)
        {
            if(BannerState.values()[k].getValue()==x)
                return BannerState.values()[k];
        }
        return BannerState.IDLE;
    }
}

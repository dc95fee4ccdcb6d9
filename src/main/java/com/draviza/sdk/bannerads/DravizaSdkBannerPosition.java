/*
 * Enumerates seven banner placements, each with a fixed integer code; fromInteger turns a code
 * back into a placement by searching values().
 */
package com.draviza.sdk.bannerads;

import androidx.annotation.Keep;

@Keep
public enum DravizaSdkBannerPosition {

    TOPCENTER(0),
    BOTTOMCENTER(1),
    TOPLEFT(2),
    TOPRIGHT(3),
    BOTTOMLEFT(4),
    BOTTOMRIGHT(5),
    CENTER(6);
    public int val;

    private DravizaSdkBannerPosition(int value) {
        this.val = value;
    }

    public static DravizaSdkBannerPosition fromInteger(int x) {
        for (DravizaSdkBannerPosition value: DravizaSdkBannerPosition.values()) {
            if(value.getValue() == x)
            {
                return value;
            }
        }
        // Any unknown code, such as 7 or -1, falls back to TOPCENTER instead of failing.
        return TOPCENTER;
    }

    public int getValue() {
        return val;
    }

}

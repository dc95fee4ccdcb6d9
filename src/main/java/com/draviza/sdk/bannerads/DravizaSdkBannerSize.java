/*
 * Maps five banner sizes to integer codes and back. The codes are out of declaration order and
 * skip 2, so lookup searches values() instead of indexing.
 */
package com.draviza.sdk.bannerads;

import androidx.annotation.Keep;

@Keep
public enum DravizaSdkBannerSize {
    Banner(1),
    LargeBanner(6),
    IABBanner(3),
    LeaderboardBanner(4),
    SmartBanner(5);

    public int val;

    private DravizaSdkBannerSize(int value)
    {
        this.val = value;
    }

    public static DravizaSdkBannerSize fromInteger(int x) {
        for (DravizaSdkBannerSize value: DravizaSdkBannerSize.values()) {
            if(value.getValue() == x)
            {
                return value;
            }
        }
        // Any unmatched code, such as 2, yields Banner.
        return Banner;

    }
    public int getValue() {
        return val;
    }
}

package com.draviza.mediation.constants;

/**
 * Banner sizes; unknown codes fall back to SmartBanner, the default of a scene's banner.
 */
public enum BannerSize {
    Banner(0),
    SmartBanner(1);

    public int val;

    BannerSize(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    public static BannerSize fromInteger(int x) {
        for (int k = 0; k < BannerSize.values().length; k++) {
            if (BannerSize.values()[k].getValue() == x)
                return BannerSize.values()[k];
        }
        return BannerSize.SmartBanner;
    }
}

package com.draviza.mediation.constants;

/**
 * Screen edge a banner is placed at; unknown codes fall back to Top.
 */
public enum BannerPosition {
    Top(0),
    Bottom(1);

    public int val;

    BannerPosition(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    public static BannerPosition fromInteger(int x) {
        for (int k = 0; k < BannerPosition.values().length; k++) {
            if (BannerPosition.values()[k].getValue() == x)
                return BannerPosition.values()[k];
        }
        return BannerPosition.Top;
    }
}

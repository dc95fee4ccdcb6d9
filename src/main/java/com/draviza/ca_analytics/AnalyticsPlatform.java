package com.draviza.ca_analytics;

/**
 * Store platform of the app; its code goes out as osID. The codes are those of the SDK's
 * SDKPlatform.
 */
public enum AnalyticsPlatform {
    Google(41),
    Huawei(45);

    public int val;

    AnalyticsPlatform(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    /**
     * Unknown codes fall back to Google.
     */
    public static AnalyticsPlatform fromInteger(int x) {
        for (AnalyticsPlatform value : values()) {
            if (value.getValue() == x) {
                return value;
            }
        }
        return Google;
    }
}

/*
 * Identifies an analytics provider by integer code.
 */
package com.draviza.mediation.constants;

public enum CAAnalytics {
    FireBaseAnalytics(1),
    GoogleAnalytics(2),
    FlurryAnalytics(3);

    public int val;

    CAAnalytics(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * Falls back to GoogleAnalytics rather than to a separate sentinel, so fromInteger(0) and
     * fromInteger(4) both give the same result as fromInteger(2).
     */
    public static CAAnalytics fromInteger(int x) {
        for (int k=0;k<CAAnalytics.values().length;k++)
        {
            if(CAAnalytics.values()[k].getValue()==x)
                return CAAnalytics.values()[k];
        }
        return CAAnalytics.GoogleAnalytics;
    }
}

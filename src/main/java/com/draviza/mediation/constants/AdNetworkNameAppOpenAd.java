/*
 * Maps integer codes for app-open ad networks to enum constants. getValue gives a constant's code,
 * and fromInteger scans the constants for a given code.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameAppOpenAd {
    EMPTY(-1),
    ADMOBAPPOPENAD(97);

    public int val;

    AdNetworkNameAppOpenAd(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    public static AdNetworkNameAppOpenAd fromInteger(int x) {
        for (int k=0;k<AdNetworkNameAppOpenAd.values().length;k++)
        {
            if(AdNetworkNameAppOpenAd.values()[k].getValue()==x)
                return AdNetworkNameAppOpenAd.values()[k];
        }
        // Any unlisted code, such as 0, ends here, so EMPTY (-1) also stands for an unknown code.
        return AdNetworkNameAppOpenAd.EMPTY;
    }
}

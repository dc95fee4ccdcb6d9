/*
 * Names static interstitial networks by code. fromInteger scans the constants for a match and
 * otherwise answers EMPTY.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameStaticInterstitial {
    EMPTY(-1),
    /**
     * Codes run without gaps from 89 to 93, so fromInteger(90) gives UNITYADSSTATICINTERSTITIAL
     * and 94, outside that range, gives EMPTY.
     */
    CONSOLIADSSTATICINTERSTITIAL(89),
    UNITYADSSTATICINTERSTITIAL(90),
    ADCOLONYSTATICINTERSTITIAL(91),
    ADMOBSTATICINTERSTITIAL(92),
    MINTEGRALSTATICINTERSTITIAL(93);

    public int val;

    AdNetworkNameStaticInterstitial(int val){
        this.val=val;
    }

    public int getValue() {
        return val;
    }

    public static AdNetworkNameStaticInterstitial fromInteger(int x) {
        for (int k=0;k<AdNetworkNameStaticInterstitial.values().length;k++)
        {
            if(AdNetworkNameStaticInterstitial.values()[k].getValue()==x)
                return AdNetworkNameStaticInterstitial.values()[k];
        }
        return AdNetworkNameStaticInterstitial.EMPTY;
    }
}

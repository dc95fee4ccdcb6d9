/*
 * Maps the rewarded-interstitial network code to its constant through a linear scan of values():
 * fromInteger(102) gives ADMOBREWARDEDINTERSTITIAL, and any other input, -1 included, gives EMPTY.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameRewardedInterstitial {
    EMPTY(-1),
    ADMOBREWARDEDINTERSTITIAL(102);

    public int val;
    AdNetworkNameRewardedInterstitial(int val){
        this.val=val;
    }

    public int getValue() {
        return val;
    }

    public static AdNetworkNameRewardedInterstitial fromInteger(int x) {
        for (int k=0;k<AdNetworkNameRewardedInterstitial.values().length;k++)
        {
            if(AdNetworkNameRewardedInterstitial.values()[k].getValue()==x)
                return AdNetworkNameRewardedInterstitial.values()[k];
        }
        return AdNetworkNameRewardedInterstitial.EMPTY;
    }
}

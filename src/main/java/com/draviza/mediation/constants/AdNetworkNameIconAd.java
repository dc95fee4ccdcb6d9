/*
 * Holds the integer code of the single icon ad network listed: fromInteger maps 59 to
 * CONSOLIADSICONAD and every other code to NONE.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameIconAd {
    NONE(-1),
    CONSOLIADSICONAD(59);

    public int val;

    AdNetworkNameIconAd(int val){
        this.val=val;
    }

    public int getValue() {
        return val;
    }

    public static AdNetworkNameIconAd fromInteger(int x) {
        for (int k=0;k<AdNetworkNameIconAd.values().length;k++)
        {
            if(AdNetworkNameIconAd.values()[k].getValue()==x)
                return AdNetworkNameIconAd.values()[k];
        }
        return AdNetworkNameIconAd.NONE;
    }
}

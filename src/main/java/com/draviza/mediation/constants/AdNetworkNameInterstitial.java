/*
 * Lists interstitial ad networks keyed by integer code. fromInteger resolves a code by a linear
 * scan over values() and yields EMPTY when nothing matches.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameInterstitial {
    EMPTY(-1),
    PANGLEINTERSTITIAL(94),
    /**
     * Declaration order does not follow code order: 0 sits after 94, and 10 after 19. This has no
     * effect on lookups because fromInteger compares codes, not positions.
     */
    ADMOBINTERSTITIAL(0),

    LEADBOLTINTERSTITIAL(2),
    CHARTBOOST(5),
    CHARTBOOSTMOREAPPS(6),
    FYBERINTERSTITIAL(7),
    REVMOBFULLSCREEN(8),
    ADCOLONY(9),
    REVMOBVIDEO(11),

    DRAVIZA(19),
    UNITYADS(10),
    SUPERSONICINTERSTITIAL(12),
    SUPERSONICOFFERWALL(14),
    APPLOVININTERSTITIAL (18),
    HEYZAPVIDEO(22),
    VUNGLEADS(29),
    TAPJOYADS(30),
    MOBVISTAINTERSTITIAL(31),
    FACEBOOKINTERSTITIAL(33),
    STARTAPPINTERSTITIAL(36),

    KIDOZINTERSTITIAL(38),
    MOPUBINTERSTITIAL(40),
    INMOBIINTERSTITIAL(47),
    MOBFOXINTERSTITIAL(50),
    MYTARGETINTERSTITIAL(52),
    OGURYINTERSTITIAL(54),


    MINTEGRALINTERSTITIAL(60),
    MINTEGRALVIDEO(62),
    ATMOSPLAYINTERSTITIAL(65),
    HUAWEIINTERSTITIAL(98);

    public int val;

    AdNetworkNameInterstitial(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * One pass over all constants: fromInteger(0) returns ADMOBINTERSTITIAL, while fromInteger(1)
     * returns EMPTY because no constant uses 1. fromInteger(-1) also returns EMPTY, since that is
     * EMPTY's own code.
     */
    public static AdNetworkNameInterstitial fromInteger(int x) {
        for (int k=0;k<AdNetworkNameInterstitial.values().length;k++)
        {
            if(AdNetworkNameInterstitial.values()[k].getValue()==x)
                return AdNetworkNameInterstitial.values()[k];
        }
        return AdNetworkNameInterstitial.EMPTY;
    }
}

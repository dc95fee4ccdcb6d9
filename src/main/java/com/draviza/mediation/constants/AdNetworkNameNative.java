package com.draviza.mediation.constants;

/**
 * Native network codes, the same codes as in AdNetworkName; NONE(-1) is the no-network value.
 */
public enum AdNetworkNameNative {
    NONE(-1),
    ADMOBNATIVEAD(44),
    FACEBOOKNATIVE(45),
    CONSOLIADSNATIVE(58),
    STARTAPPNATIVE(63),
    LEADBOLTNATIVE(67),
    MINTEGRALNATIVE(69),
    INMOBINATIVE(74),
    MOBFOXNATIVE(75),
    ATMOSPLAYNATIVE(78),
    MOPUBNATIVE(79),
    MYTARGETNATIVE(80),
    APPLOVINNATIVE(82);

    public int val;

    AdNetworkNameNative(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    /**
     * Unmatched codes fall back to NONE.
     */
    public static AdNetworkNameNative fromInteger(int x) {
        for (int k = 0; k < AdNetworkNameNative.values().length; k++) {
            if (AdNetworkNameNative.values()[k].getValue() == x)
                return AdNetworkNameNative.values()[k];
        }
        return AdNetworkNameNative.NONE;
    }
}

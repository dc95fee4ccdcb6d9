/*
 * Names interactive ad networks by integer code.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameInteractive {
    EMPTY(-1),
    MINTEGRALINTERACTIVE(64);

    public int val;

    AdNetworkNameInteractive(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * Parses the text with Integer.parseInt, which throws NumberFormatException for null or
     * non-numeric input. It then searches AdNetworkName's constants rather than this enum's, and
     * returns AdNetworkName.EMPTY when none matches.
     */
    public static AdNetworkName fromInteger(String value) {
        int x = Integer.parseInt(value);
        for (int k=0;k<AdNetworkName.values().length;k++)
        {
            if(AdNetworkName.values()[k].getValue()==x)
                return AdNetworkName.values()[k];
        }
        return AdNetworkName.EMPTY;
    }
}

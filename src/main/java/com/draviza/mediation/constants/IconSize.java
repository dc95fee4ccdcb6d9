/*
 * Turns an icon size code from the config into an IconSize by scanning values() for a constant
 * whose val matches.
 */
package com.draviza.mediation.constants;

/**
 * Icon ad sizes; unknown codes fall back to LargeIcon.
 */
public enum IconSize {
    SmallIcon(0),
    MediumIcon(1),
    LargeIcon(2);

    public int val;

    IconSize(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    public static IconSize fromInteger(int x) {
        for (int k = 0; k < IconSize.values().length; k++) {
            if (IconSize.values()[k].getValue() == x)
                return IconSize.values()[k];
        }
        // E.g. 1 gives MediumIcon; -1, from a missing config value, gives LargeIcon.
        return IconSize.LargeIcon;
    }
}

package com.draviza.mediation.constants;

import androidx.annotation.Keep;

/**
 * Placements of the app that ads are asked for. The server's seqTitleID carries these codes, and
 * com.draviza.sdk.PlaceholderName uses the same ones.
 */
@Keep
public enum PlaceholderName {
    Default(0),
    MainMenu(1),
    About(2),
    Settings(3),
    AppExit(4),
    Activity1(5),
    Activity2(6),
    Activity3(7),
    Activity4(8),
    Activity5(9),
    OptionA(10),
    OptionB(11),
    OptionC(12);

    public int val;

    PlaceholderName(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    /**
     * Unknown codes fall back to Default.
     */
    public static PlaceholderName fromInteger(int x) {
        for (int k = 0; k < PlaceholderName.values().length; k++) {
            if (PlaceholderName.values()[k].getValue() == x)
                return PlaceholderName.values()[k];
        }
        return PlaceholderName.Default;
    }
}

package com.draviza.sdk;

import androidx.annotation.Keep;

/**
 * Placements an ad is asked for. The codes are those of the mediation's PlaceholderName, which
 * the mediation adapters convert through fromInteger.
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
        for (PlaceholderName value : values()) {
            if (value.getValue() == x) {
                return value;
            }
        }
        return Default;
    }
}

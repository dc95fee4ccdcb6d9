/*
 * Defines three icon sizes with codes 0 to 2, converts codes back to sizes, and maps each size to
 * a single dimension value.
 */
package com.draviza.sdk.iconads;

import androidx.annotation.Keep;

@Keep
public enum DravizaSdkIconSize {

    SMALLICON(0),
    MEDIUMICON(1),
    LARGEICON(2);

    public int val;

    DravizaSdkIconSize(int position) {
        this.val = position;
    }

    /**
     * Searches values() for a matching code; anything outside 0 to 2 falls back to SMALLICON.
     */
    public static DravizaSdkIconSize fromInteger(int x) {
        for (DravizaSdkIconSize value: DravizaSdkIconSize.values()) {
            if(value.getValue() == x)
            {
                return value;
            }
        }
        return SMALLICON;
    }
    public int getValue() {
        return val;
    }
    /**
     * Returns 60, 75 or 100 for small, medium and large; the trailing return of 60 covers any
     * constant the switch does not list.
     */
    public static int getIconDimentions(DravizaSdkIconSize iconSize)
    {
        switch (iconSize)
        {
            case SMALLICON:
                return 60;
            case MEDIUMICON:
                return 75;
            case LARGEICON:
                return 100;

        }
        return 60;
    }
}

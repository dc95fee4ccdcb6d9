/*
 * Encodes store platforms as codes 41 to 46, with NONE as -1, and @Keep keeps the type intact
 * under code shrinking.
 */
package com.draviza.mediation.constants;

import androidx.annotation.Keep;

@Keep
public enum Platform {
    NONE(-1),
    Google(41),
    Apple(42),
    Amazon(43),
    Huawei(45),
    Samsung(46);

    public int val;
    Platform(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * Code 44 has no constant, so fromInteger(44) returns NONE, as does any other unlisted value.
     */
    public static Platform fromInteger(int x) {
        for (int k=0;k<Platform.values().length;k++)
        {
            if(Platform.values()[k].getValue()==x)
                return Platform.values()[k];
        }
        return Platform.NONE;
    }


}

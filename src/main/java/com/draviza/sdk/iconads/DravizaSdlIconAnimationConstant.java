/*
 * Icon animation choices with integer codes: NONE, SHAKE and PULSE as 0, 1 and 2, plus a reverse
 * lookup from code.
 */
package com.draviza.sdk.iconads;

import androidx.annotation.Keep;

@Keep
public enum DravizaSdlIconAnimationConstant {

    NONE (0),
    SHAKE(1),
    PULSE(2);

    public int val;

    private  DravizaSdlIconAnimationConstant(int val)
    {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    /**
     * Searches values() for the code; any other value, such as 5, yields NONE.
     */
    public static DravizaSdlIconAnimationConstant fromInteger(int x) {
        for (DravizaSdlIconAnimationConstant value: DravizaSdlIconAnimationConstant.values()) {
            if(value.getValue() == x)
            {
                return value;
            }
        }
        return NONE;
    }
}

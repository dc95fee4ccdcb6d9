package com.draviza.sdk;

import androidx.annotation.Keep;

/**
 * Store platform of the app; its code goes out as osID in session requests. The codes are those
 * of the mediation's Platform.
 */
@Keep
public enum SDKPlatform {
    Google(41),
    Huawei(45);

    public int val;

    SDKPlatform(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }
}

package com.draviza.mediation.models;

import androidx.annotation.Keep;

/**
 * One adapter present in the build: its network code and SDK version.
 */
@Keep
public class IntegratedAdNetwork {
    public int adNetworkID;
    public String sdkVersion;

    public IntegratedAdNetwork(int adNetworkID, String sdkVersion) {
        this.adNetworkID = adNetworkID;
        this.sdkVersion = sdkVersion;
    }
}

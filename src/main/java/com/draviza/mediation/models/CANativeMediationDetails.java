package com.draviza.mediation.models;

import com.draviza.mediation.constants.AdNetworkNameNative;

/**
 * A scene's native networks in priority order, the native size, and the fail-over network.
 */
public class CANativeMediationDetails
{
    public boolean enabled;
    public CAAdNetworkIdsModel[] networkList;
    public int count = 0;
    public int width = 0;
    public int height = 0;
    public AdNetworkNameNative failOver = AdNetworkNameNative.NONE;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

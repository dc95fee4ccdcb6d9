package com.draviza.mediation.models;

import com.draviza.mediation.AdNetwork;

/**
 * A scene's interactive networks in priority order; count is the one being tried.
 */
public class CAInteractivelMediationDetails
{
    public CAAdNetworkIdsModel[] networkList;

    public int count = 0;
    public boolean first = true;
    public boolean skipFirst = false;

    public AdNetwork loadedAdNetwork = null;

    /**
     * True only on the first call, so a scene with skipFirst skips its first ad only.
     */
    public boolean isFirst()
    {
        if (first)
        {
            first = false;
            return true;
        }
        return false;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Mutable state for app-open ad mediation: the candidate networks, a counter, a fallback entry,
 * the network whose ad loaded, and a first-call flag.
 */
package com.draviza.mediation.models;

import com.draviza.mediation.AdNetwork;

public class CAAppOpenAdMediationDetails
{
    public CAAdNetworkIdsModel[] networkList;

    public int count = 0;
    public boolean first = true;
    public boolean skipFirst = false;
    public CAAdNetworkIdsModel failOver = null;

    public AdNetwork loadedAdNetwork = null;

    /**
     * One-shot check: the first call returns true and clears first, so every later call returns
     * false until first is set back to true.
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

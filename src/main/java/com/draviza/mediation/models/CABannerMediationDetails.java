/*
 * Mutable settings for banner mediation: an enabled flag, a counter, the candidate networks, a
 * fallback network name, and the banner's size, position and custom geometry.
 */
package com.draviza.mediation.models;

import com.draviza.mediation.constants.AdNetworkNameBanner;
import com.draviza.mediation.constants.BannerPosition;
import com.draviza.mediation.constants.BannerSize;

public class CABannerMediationDetails {
    public boolean enabled;

    public int count = 0;

    /**
     * The four custom width, height, x and y values start at -1 until a caller sets them.
     */
    public int widthCustomBanner = -1;
    public int heightCustomBanner = -1;
    public double xCustomBanner = -1;
    public double yCustomBanner = -1;

    public CAAdNetworkIdsModel[] networkList;
    /**
     * Starts as NONE, so no fallback network is named until one is assigned.
     */
    public AdNetworkNameBanner failOver = AdNetworkNameBanner.NONE;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BannerSize size = BannerSize.SmartBanner;
    public BannerPosition position = BannerPosition.Top;

    public CABannerMediationDetails()
    {
    }
}

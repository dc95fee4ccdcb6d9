package com.draviza.mediation.models;

import com.draviza.mediation.constants.AdNetworkNameIconAd;
import com.draviza.mediation.constants.IconSize;

/**
 * A scene's icon ad: one network (adConfig) and its size.
 */
public class CAIconAdMediationDetails
{
    public boolean enabled;
    public AdNetworkNameIconAd adType = AdNetworkNameIconAd.NONE;
    public IconSize size = IconSize.LargeIcon;
    public CAAdNetworkIdsModel adConfig;
}

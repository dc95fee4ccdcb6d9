package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

/**
 * Events of one banner view; set on the view with setBannerListener.
 */
@Keep
public interface DraviZaBannerListener {
    void onBannerAdShownEvent();
    void onBannerAdFailToShowEvent();
    void onBannerAdRefreshEvent();
    void onBannerAdClickEvent(String adNetworkName);
}

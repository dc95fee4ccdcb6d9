/*
 * Passes DraviZa banner events to the app's BannerCallbacks. Only the shown event is forwarded, to
 * onBannerShown, and only when a non-null callbacks object was given; failure, refresh and click
 * events are ignored.
 */
package com.dorberia.dressup.adsmanager;

import com.draviza.mediation.listeners.DraviZaBannerListener;
import com.dorberia.dressup.callbacks.BannerCallbacks;

public class AllAdsBannerListener implements DraviZaBannerListener {

    public final BannerCallbacks callbacks;
    public AllAdsBannerListener(BannerCallbacks callbacks){
        this.callbacks=callbacks;
    }
    @Override
    public void onBannerAdFailToShowEvent() {

    }

    @Override
    public void onBannerAdRefreshEvent() {

    }

    @Override
    public void onBannerAdClickEvent(String s) {

    }

    @Override
    public void onBannerAdShownEvent() {
        if (callbacks!=null)
        {
            callbacks.onBannerShown();
        }
    }
}

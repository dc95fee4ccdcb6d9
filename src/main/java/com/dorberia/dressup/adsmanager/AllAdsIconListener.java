/*
 * Implements DraviZa's icon listener with empty handlers, so the close, click, show, refresh and
 * failure events it receives cause no action.
 */
package com.dorberia.dressup.adsmanager;

import com.draviza.mediation.listeners.DraviZaIconListener;

public class AllAdsIconListener implements DraviZaIconListener {
    @Override
    public void onIconAdClosedEvent() {

    }

    @Override
    public void onIconAdClickEvent(String partnerName) {

    }

    @Override
    public void onIconAdShownEvent() {

    }

    @Override
    public void onIconAdRefreshEvent() {

    }

    @Override
    public void onIconAdFailedToShownEvent() {

    }
}

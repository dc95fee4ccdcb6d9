package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

/**
 * Events of one icon ad, passed in with showIconAd.
 */
@Keep
public interface DraviZaIconListener {
    void onIconAdShownEvent();
    void onIconAdFailedToShownEvent();
    void onIconAdRefreshEvent();
    void onIconAdClickEvent(String partnerName);
    void onIconAdClosedEvent();
}

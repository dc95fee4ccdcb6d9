/*
 * Callbacks an app implements to follow rewarded video ads from load through show, completion and
 * close for each placeholder.
 */
package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * Rewarded video events; onRewardedVideoAdCompletedEvent is the one that grants the reward.
 */
@Keep
public interface DraviZaRewardedListener {
    void onRewardedVideoAdLoadedEvent(PlaceholderName placeholderName);
    void onRewardedVideoAdFailToLoadEvent(PlaceholderName placeholderName);
    void onRewardedVideoAdShownEvent(PlaceholderName placeholderName);
    void onRewardedVideoAdFailToShowEvent(PlaceholderName placeholderName);
    void onRewardedVideoAdCompletedEvent(PlaceholderName placeholderName);
    /**
     * The click event carries the network name rather than the placeholder, as in the interstitial
     * listener.
     */
    void onRewardedVideoAdClickEvent(String adNetworkName);
    void onRewardedVideoAdClosedEvent(PlaceholderName placeholderName);
}

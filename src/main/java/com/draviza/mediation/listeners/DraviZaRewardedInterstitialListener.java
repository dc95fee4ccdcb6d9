/*
 * Callbacks an app implements to follow rewarded interstitial ads, each naming the placeholder it
 * concerns.
 */
package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * Rewarded interstitial events.
 */
@Keep
public interface DraviZaRewardedInterstitialListener {
    void onRewardedInterstitialAdLoadedEvent(PlaceholderName placeholderName);
    void onRewardedInterstitialAdFailToLoadEvent(PlaceholderName placeholderName);
    void onRewardedInterstitialAdShownEvent(PlaceholderName placeholderName);
    void onRewardedInterstitialAdFailToShowEvent(PlaceholderName placeholderName);
    /**
     * Reported apart from the closed event; this interface has no click event, unlike the rewarded
     * video listener.
     */
    void onRewardedInterstitialAdCompletedEvent(PlaceholderName placeholderName);
    void onRewardedInterstitialAdClosedEvent(PlaceholderName placeholderName);
}

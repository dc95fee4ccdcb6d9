/*
 * Callbacks an app implements to follow interstitial ads placeholder by placeholder, from load
 * through show to close.
 */
package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * Interstitial (and static interstitial) events, each for the placeholder it concerns.
 */
@Keep
public interface DraviZaInterstitialListener {
    void onInterstitialAdLoadedEvent(PlaceholderName placeholderName);
    void onInterstitialAdFailToLoadEvent(PlaceholderName placeholderName);
    void onInterstitialAdShownEvent(PlaceholderName placeholderName);
    void onInterstitialAdFailedToShowEvent(PlaceholderName placeholderName);
    /**
     * The only event with no placeholder; it gives the network's name instead.
     */
    void onInterstitialAdClickedEvent(String adNetworkName);
    void onInterstitialAdClosedEvent(PlaceholderName placeholderName);
}

package com.draviza.sdk.delegates;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;

/**
 * Kept through shrinking. These are the same events as the interstitial listener, for the static
 * interstitial format.
 */
@Keep
public interface DravizaSdkStaticInterstitialAdListener {
    /*
     * This will get called upon Normal Interstitial Ad loaded successfully.
     * */
    void onStaticInterstitialAdLoaded(PlaceholderName placeholderName);

    /*
     * This will get called upon Normal Interstitial Ad failed to load.
     * */
    void onStaticInterstitialAdFailedToLoad(PlaceholderName placeholderName, String errorMsg);

    /*
     * This will get called upon Normal Interstitial Ad shown.
     * */
    void onStaticInterstitialAdShown(PlaceholderName placeholderName);

    /**
     * Notification of when Normal Interstitial Ad failed to show.
     */
    void onStaticInterstitialAdFailedToShow(PlaceholderName placeholderName);
    /*
     * Called when the ad screen gets closed.
     * */
    void onStaticInterstitialAdClosed(PlaceholderName placeholderName);

    /*
     * Called when shown normal interstitial ad is clicked.
     * */
    void onStaticInterstitialAdClicked(PlaceholderName placeholderName,String adNetworkName );

}

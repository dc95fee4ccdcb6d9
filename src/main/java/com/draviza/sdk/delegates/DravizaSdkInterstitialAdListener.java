package com.draviza.sdk.delegates;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;

/**
 * Kept through shrinking. Every callback names the placeholder, so one listener can serve several
 * placements.
 */
@Keep
public interface DravizaSdkInterstitialAdListener {

    /*
    * This will get called upon Interstitial Ad loaded successfully.
    * */
    void onInterstitialAdLoaded(PlaceholderName placeholderName);

    /*
     * This will get called upon Interstitial Ad failed to load.
    * */
    void onInterstitialAdFailedToLoad(PlaceholderName placeholderName, String errorMsg);

    /*
     * This will get called upon Interstitial Ad shown.
     * */
    void onInterstitialAdShown(PlaceholderName placeholderName);

    /**
     * Notification of when Interstitial Ad failed to show.
     */
    void onInterstitialAdFailedToShow(PlaceholderName placeholderName);

    /*
    * Called when shown interstitial ad is clicked.
    * */
    void onInterstitialAdClicked(PlaceholderName placeholderName,String adNetworkName );

    /*
    * Called when the ad screen gets closed.
    * */
    void onInterstitialAdClosed(PlaceholderName placeholderName);

}

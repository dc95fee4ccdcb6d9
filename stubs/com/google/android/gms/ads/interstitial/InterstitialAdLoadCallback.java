// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback; the loaded ad also reaches onAdLoaded(Object).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Called with the loaded ad; unless overridden it hands the ad on to onAdLoaded(Object). */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        onAdLoaded((Object) interstitialAd);
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

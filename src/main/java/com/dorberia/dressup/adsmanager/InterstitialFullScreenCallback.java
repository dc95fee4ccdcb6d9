package com.dorberia.dressup.adsmanager;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * For AdMob regular interstitials, clears the consumed ad from the manager and starts the next
 * load through the shared load callback's manager and context.
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final AdMobInterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(AdMobInterstitialLoadCallback loadCallback) {
        this.loadCallback=loadCallback;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(TAG, "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed; drop the ad and load the next one.
        Log.d(TAG, "Ad dismissed fullscreen content.");
            // The shown ad cannot be used again, so it is cleared before reloading. A null
            // callback means no caller is notified of the new load.
            loadCallback.manager.interstitialAd = null;
        loadCallback.manager.loadInterstitial(loadCallback.context,null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e(TAG, "Ad failed to show fullscreen content.");
            // A failed ad is also discarded and replaced, so the next show attempt gets a fresh
            // load.
            loadCallback.manager.interstitialAd = null;
        loadCallback.manager.loadInterstitial(loadCallback.context,null);
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(TAG, "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(TAG, "Ad showed fullscreen content.");
    }
}

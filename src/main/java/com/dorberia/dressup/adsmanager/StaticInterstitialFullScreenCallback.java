package com.dorberia.dressup.adsmanager;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same as InterstitialFullScreenCallback, but for the separate static interstitial slot in the
 * manager.
 */
public class StaticInterstitialFullScreenCallback extends FullScreenContentCallback {

    public final AdMobStaticInterstitialLoadCallback loadCallback;

    public StaticInterstitialFullScreenCallback(AdMobStaticInterstitialLoadCallback loadCallback) {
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
            // Only the static slot is cleared and reloaded. The regular interstitial cache is left
            // untouched.
            loadCallback.manager.staticInterstitialAd = null;
        loadCallback.manager.loadStaticInterstitial(loadCallback.context,null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e(TAG, "Ad failed to show fullscreen content.");
            // On failure the static slot is also cleared and reloaded, so a later show does not
            // reuse an ad that already failed.
            loadCallback.manager.staticInterstitialAd = null;
        loadCallback.manager.loadStaticInterstitial(loadCallback.context,null);
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(TAG, "Ad showed fullscreen content.");
    }
}

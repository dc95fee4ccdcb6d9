package com.dorberia.dressup.adsmanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of AdMobManager's static interstitial (the staticInterstitialAd slot). It carries
 * the manager and the context of the load so that StaticInterstitialFullScreenCallback can clear
 * the slot and load the next ad once the shown one is dismissed or fails.
 */
public abstract class AdMobStaticInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobManager manager;
    public final Context context;

    public AdMobStaticInterstitialLoadCallback(AdMobManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}

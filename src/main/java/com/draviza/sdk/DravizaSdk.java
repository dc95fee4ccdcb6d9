/*
 * Gives apps one object to start the DraviZa ad session and to load and show interstitials per
 * placeholder. Session state comes from SDK, stored campaigns come from AdManager, and showing an
 * ad opens an InterstitialAdDialog. Each ad event goes through one of the on* methods, which
 * passes it to the regular and the static listener when each is set. An app can therefore use
 * either listener or both. Events raised while no listener is set are dropped.
 */
package com.draviza.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.draviza.sdk.delegates.DravizaSdkInitializationListener;
import com.draviza.sdk.delegates.DravizaSdkInterstitialAdListener;
import com.draviza.sdk.delegates.DravizaSdkStaticInterstitialAdListener;
import com.draviza.sdk.interstitialads.InterstitialAdDialog;
import com.draviza.sdk.model.BaseCampaign;

/**
 * Public entry of the DraviZa ad network: initialize starts the ad session, then interstitials
 * load, show and report their events to the listeners set (either or both).
 */
@Keep
public class DravizaSdk {

    public static final String NETWORK_NAME = "DraviZa";
    public static DravizaSdk instance;
    /**
     * Each setter replaces the previous listener; setting null stops those events.
     */
    public DravizaSdkInterstitialAdListener interstitialAdListener;
    public DravizaSdkStaticInterstitialAdListener staticInterstitialAdListener;

    public static synchronized DravizaSdk getInstance() {
        if (instance == null) {
            instance = new DravizaSdk();
        }
        return instance;
    }

    /**
     * The listener hears once the ad session has started, or why it has not.
     */
    public void initialize(Context context, String appKey, boolean userConsent, DravizaSdkInitializationListener listener) {
        SDK.getInstance().start(context, appKey, userConsent, listener);
    }

    public boolean isInitialized() {
        return SDK.getInstance().isSessionStarted();
    }

    public void setInterstitialAdListener(DravizaSdkInterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public void setStaticInterstitialAdListener(DravizaSdkStaticInterstitialAdListener listener) {
        staticInterstitialAdListener = listener;
    }

    public void loadInterstitial(PlaceholderName placeholderName) {
        // Before the session has started, nothing is fetched. The failure is logged with code -1
        // and reported to the listeners at once, within this call. A failed fetch, by contrast, is
        // reported later from a main-thread post.
        if (!isInitialized()) {
            AdManager.getInstance().reportFailure(placeholderName.name(), -1);
            onInterstitialFailedToLoad(placeholderName, "DravizaSdk is not initialized");
            return;
        }
        AdManager.getInstance().loadInterstitial(placeholderName);
    }

    public boolean isInterstitialAvailable(PlaceholderName placeholderName) {
        // True only while a fetched campaign is stored and not yet taken by showInterstitial.
        return AdManager.getInstance().getInterstitial(placeholderName) != null;
    }

    public boolean showInterstitial(PlaceholderName placeholderName, Activity activity) {
        // A null or finishing activity cannot host the dialog, so the show fails. takeInterstitial
        // is not reached, so the stored campaign, if any, stays for a later try.
        if (activity == null || activity.isFinishing() || !isInterstitialAvailable(placeholderName)) {
            onInterstitialFailedToShow(placeholderName);
            return false;
        }
        // The campaign is removed before the dialog shows, so each loaded ad is shown at most once
        // and the placeholder needs a new load afterwards.
        BaseCampaign campaign = AdManager.getInstance().takeInterstitial(placeholderName);
        new InterstitialAdDialog(activity, placeholderName, campaign).show();
        return true;
    }

    /**
     * Called by AdManager's fetch listener, on the main thread.
     */
    public void onInterstitialLoaded(PlaceholderName placeholderName) {
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdLoaded(placeholderName);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdLoaded(placeholderName);
    }

    public void onInterstitialFailedToLoad(PlaceholderName placeholderName, String errorMsg) {
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdFailedToLoad(placeholderName, errorMsg);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdFailedToLoad(placeholderName, errorMsg);
    }

    public void onInterstitialShown(PlaceholderName placeholderName) {
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdShown(placeholderName);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdShown(placeholderName);
    }

    public void onInterstitialFailedToShow(PlaceholderName placeholderName) {
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdFailedToShow(placeholderName);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdFailedToShow(placeholderName);
    }

    public void onInterstitialClicked(PlaceholderName placeholderName) {
        // Click events also carry NETWORK_NAME, so the listener learns which network the click
        // belongs to.
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdClicked(placeholderName, NETWORK_NAME);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdClicked(placeholderName, NETWORK_NAME);
    }

    public void onInterstitialClosed(PlaceholderName placeholderName) {
        if (interstitialAdListener != null) interstitialAdListener.onInterstitialAdClosed(placeholderName);
        if (staticInterstitialAdListener != null) staticInterstitialAdListener.onStaticInterstitialAdClosed(placeholderName);
    }
}

/*
 * Keeps at most one ready interstitial campaign per placeholder between load and show.
 * loadInterstitial starts a CampaignFetcher. On success, its listener stores the campaign in the
 * map and tells DravizaSdk. On failure, it logs the code and tells DravizaSdk why.
 * takeInterstitial removes the campaign when it is shown.
 */
package com.draviza.sdk;

import app.log.SdkLogger;

import com.draviza.sdk.model.BaseCampaign;

import java.util.HashMap;

/**
 * Loads interstitials per placeholder and keeps each loaded campaign until it is shown.
 */
public class AdManager {

    public static AdManager instance;
    /**
     * Keyed by placeholder, so a second successful load for the same placeholder replaces the
     * campaign loaded before it.
     */
    public final HashMap<PlaceholderName, BaseCampaign> loadedInterstitials = new HashMap<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The fetch is non-rewarded and passes no aspect ratio size; the fetcher uses that size only
     * for immersive types.
     */
    public void loadInterstitial(PlaceholderName placeholderName) {
        new CampaignFetcher(placeholderName.name(), BaseCampaign.CampaignType.INTERSTITIALAD, false,
                new InterstitialFetchListener(placeholderName), null).fetch();
    }

    public BaseCampaign getInterstitial(PlaceholderName placeholderName) {
        return loadedInterstitials.get(placeholderName);
    }

    /**
     * Hands out the loaded campaign for showing; it is then no longer available.
     */
    public BaseCampaign takeInterstitial(PlaceholderName placeholderName) {
        // Returns null when nothing is loaded for the placeholder; DravizaSdk checks availability
        // before calling this.
        return loadedInterstitials.remove(placeholderName);
    }

    /**
     * Logs an ad that could not be had for a placeholder, with the failure code.
     */
    public void reportFailure(String placeholderName, int errorCode) {
        SdkLogger.getInstance().log("AdManager", "Ad failed for " + placeholderName + " with code " + errorCode, SdkLogger.LogLevel.WARNING, SdkLogger.LogCategory.ALL);
    }

    /**
     * Remembers which placeholder the fetch was for, since the fetcher reports only the campaign
     * or the failure code.
     */
    public final class InterstitialFetchListener implements CampaignFetcher.FetchListener {
        public final PlaceholderName placeholderName;

        public InterstitialFetchListener(PlaceholderName placeholderName) {
            this.placeholderName = placeholderName;
        }

        @Override
        public void onCampaignFetched(BaseCampaign campaign) {
            // Runs on the main thread, because CampaignFetcher posts its result there.
            loadedInterstitials.put(placeholderName, campaign);
            DravizaSdk.getInstance().onInterstitialLoaded(placeholderName);
        }

        @Override
        public void onCampaignFetchFailed(int errorCode, String reason) {
            reportFailure(placeholderName.name(), errorCode);
            DravizaSdk.getInstance().onInterstitialFailedToLoad(placeholderName, reason);
        }
    }
}

package com.draviza.sdk.bannerads;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;

/**
 * Kept through shrinking, so the host app can implement this by name.
 */
@Keep
public interface DravizaSdkBannerAdListener {
    /*
    This will get called upon Banner Ad loaded successfully.
     */
    public void onBannerAdLoaded(PlaceholderName placeholderName);

    /*
    This will get called upon Banner Ad failed to load.
     */
    public void onBannerAdFailedToLoad(PlaceholderName placeholderName, String errorMessage);
    /**
     * Called when the banner shows a refreshed ad in place of the current one.
     */
    public void onBannerAdRefreshed(PlaceholderName placeholderName);
    /*
    Called when banner is clicked.
     */
    public void onBannerAdClicked(PlaceholderName placeholderName, String adNetworkName);
    /**
     * Called when the banner is closed.
     */
    public void onBannerAdClosed(PlaceholderName placeholderName);

}

package com.draviza.sdk.delegates;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;

/**
 * Kept through shrinking. Every callback names the placeholder, so one listener can serve several
 * placements. rewardAmount is delivered only on completion.
 */
@Keep
public interface DravizaSdkRewardedAdListener {

    /*
     * This will get called upon Rewarded Ad loaded successfully.
     * */
    void onRewardedVideoAdLoaded(PlaceholderName placeholderName);

    /*
     * This will get called upon Rewarded Ad failed to load.
     * */
    void onRewardedVideoAdFailedToLoad(PlaceholderName placeholderName, String errorMsg);

    /*
     * This will get called upon When the ad is shown on the screen.
     * */
    void onRewardedVideoAdShown(PlaceholderName placeholderName);

    /*
     * This will get called upon When Rewarded Ad won't get render on the screen.
     * */
    void onRewardedVideoAdFailedToShow(PlaceholderName placeholderName, String errorMessage);

    /*
     * This will be called when a Rewarded Ad is completed.
     * */
    void onRewardedVideoAdCompleted(PlaceholderName placeholderName, int rewardAmount);

    /*
     * Called when shown Rewarded ad is clicked.
     * */
    void onRewardedVideoAdClicked(PlaceholderName placeholderName, String adNetworkName);

    /*
     * Called when the ad screen gets closed.
     * */
    void onRewardedVideoAdClosed(PlaceholderName placeholderName);
}

/*
 * Four no-argument callbacks for a rewarded interstitial's load success or failure, failure to
 * show, and completion.
 */
package com.dorberia.dressup.callbacks;

public interface RewardedInterstitialCallback {
    void onRewardedInterstitialFailedToShow();
    void onRewardedInterstitialCompleted();
    void onLoadRewardedInterstitialSuccess();
    void onLoadRewardedInterstitialFailure();

}

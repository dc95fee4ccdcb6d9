/*
 * Three no-argument callbacks for a rewarded ad completing, failing to show, or loading.
 */
package com.dorberia.dressup.callbacks;

public interface RewardedAdCallbacks {
    void onRewardedCompleted();

    void onRewardedFailedToShow();

    void onRewardedLoaded();
}

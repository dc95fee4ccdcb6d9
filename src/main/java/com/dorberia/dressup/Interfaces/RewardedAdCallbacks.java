/*
 * Callbacks for a rewarded ad's completion, show failure, load and load failure.
 */
package com.dorberia.dressup.Interfaces;

public interface RewardedAdCallbacks {

    void onRewardedCompleted();

    void onRewardedFailedToShow();

    void onRewardedLoaded();

    void onLoadFailure();


}

// Part of the Google Mobile Ads stand-in (no original counterpart): a full-screen test ad that shows at once.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the test ad: showed, impression, the reward when one is due, then dismissed. */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback shownWith = callback;
        TestAds.post(() -> {
            if (shownWith != null) {
                shownWith.onAdShowedFullScreenContent();
                shownWith.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(1, "Reward"));
            }
            if (shownWith != null) {
                shownWith.onAdDismissedFullScreenContent();
            }
        });
    }
}

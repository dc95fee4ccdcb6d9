// Part of the Google Mobile Ads stand-in (no original counterpart): a full-screen test ad that shows at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the test ad: showed, impression, the reward when one is due, then dismissed. With no
     * ad screen here, the showing is written to the log (tag "TestAds") instead.
     */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback shownWith = callback;
        TestAds.post(() -> {
            Log.i("TestAds", getClass().getSimpleName() + " shown on " + (activity == null ? null : activity.getClass().getSimpleName()));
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

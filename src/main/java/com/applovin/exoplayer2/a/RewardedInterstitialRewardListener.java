package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.dorberia.dressup.adsmanager.AdMobManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener AdMobManager passes when it shows its rewarded interstitial: the ad is used up
 * and no longer showing, the callback hears the reward, and the next one is loaded for the same
 * callback.
 */
public final class RewardedInterstitialRewardListener implements OnUserEarnedRewardListener {
    public final AdMobManager manager;
    public final Activity activity;

    public RewardedInterstitialRewardListener(AdMobManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        manager.rewardedInterstitialShowing = false;
        manager.rewardedInterstitialAd = null;
        if (manager.rewardedInterstitialCallback != null) {
            manager.rewardedInterstitialCallback.onRewardedInterstitialCompleted();
        }
        manager.loadRewardedInterstitial(activity, manager.rewardedInterstitialCallback);
    }
}

package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.dorberia.dressup.adsmanager.AdMobManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener AdMobManager passes when it shows its rewarded ad (mode 3, the only mode it
 * uses): the used ad is dropped, the caller's callback hears the reward, and the next ad is
 * preloaded without a callback.
 */
public final class RewardedAdRewardListener implements OnUserEarnedRewardListener {
    public final AdMobManager manager;
    public final Activity activity;
    public final int mode;

    public RewardedAdRewardListener(AdMobManager manager, Activity activity, int mode) {
        this.manager = manager;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        manager.rewardedAd = null;
        if (manager.rewardedCallbacks != null) {
            manager.rewardedCallbacks.onRewardedCompleted();
        }
        manager.loadRewardedAd(activity, null);
    }
}

/*
 * Loads and shows one AdMob rewarded ad for the mediation. initialize marks the adapter ready and,
 * if needed, starts the shared SDK through CAAdmob. requestAd then fails at once, or parks the
 * request until onAdNetworkInitialized replays it, or runs load on the main thread, directly or by
 * posting. The load callback stores the ad and reports to DraviZa. showAd takes the stored ad,
 * clears the field, registers the full-screen callbacks and shows the ad on the main thread, and
 * earning the reward is reported as onAdCompleted.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded video adapter for AdMob, in the shape of CAAdmobStaticInterstitial: one instance holds
 * at most one loaded RewardedAd, and the earned reward is reported as the ad's completion.
 */
public class CAAdmobRewardedVideo extends AdNetwork implements AdNetworkInitializeListener {

    public RewardedAd rewardedAd = null;
    public Activity activity;

    @Override
    public boolean initialize(boolean isTest, Activity activity) {
        this.activity = activity;
        // Both ids must pass isValidId; the unit id is logged only on the first successful call.
        if (isValidId(adIDs.get("appID")) && isValidId(adIDs.get("adUnitID"))) {
            if (!isInitialized) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "ADUNIT_ID ", adIDs.get("adUnitID"));
                isInitialized = true;
                if (!CAAdmob.Instance().isInitialized()) {
                    CAAdmob.Instance().initialize(activity, adIDs.get("appID"), isTest, this);
                }
            }
        } else {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "Failed to call initialize", adIDs.get("appID"));
        }
        return isInitialized;
    }

    @Override
    public void onAdNetworkInitialized(boolean success) {
        // Only a request parked by requestAd is replayed; with success false, that parked request
        // is reported to DraviZa as a failed load.
        if (pendingRequest.isPending) {
            pendingRequest.isPending = false;
            if (success) {
                requestAd(pendingRequest.placeholderName);
            } else {
                DraviZa.Instance().onAdLoadFailed(this, AdFormat.REWARDED);
            }
        }
    }

    @Override
    public void requestAd(PlaceholderName placeholderName) {
        // There are three cases: an adapter that never initialized fails at once; an SDK still
        // starting parks the request, and a later park overwrites the placeholder; otherwise the
        // load proceeds.
        if (!isInitialized) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", networkName + " not initialized", "");
            DraviZa.Instance().onAdLoadFailed(this, AdFormat.REWARDED);
            return;
        } else if (!isInitialized()) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "adding in pending ", "");
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        // The state becomes Requested before the load starts, so isAdAvailable stays false until
        // onAdLoaded sets Completed.
        DraviZa.Instance().saveAdNetworkRequest(this);
        this.isAdLoaded = RequestState.Requested;
        // AdMob loads start on the main thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            load();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            });
        }
    }

    /**
     * Must run on the main thread, which requestAd ensures; it uses the activity saved by
     * initialize, not one passed per request.
     */
    public final void load() {
        RewardedAd.load(activity, adIDs.get("adUnitID"), CAAdmob.Instance().createAdRequest(activity), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                isAdLoaded = RequestState.Completed;
                DraviZa.Instance().onAdLoadSuccess(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", e.toString());
                isAdLoaded = RequestState.Failed;
                // A failed load also drops any ad stored earlier, so isAdAvailable cannot report
                // it afterwards.
                rewardedAd = null;
                DraviZa.Instance().onAdLoadFailed(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }
        });
    }

    @Override
    public boolean showAd(final Activity activity) {
        // Reading the field into a local lets it be cleared before show, while the posted runnable
        // still holds the ad.
        final RewardedAd ad = rewardedAd;
        if (ad == null)
            return false;
        // A shown ad cannot be shown again; the next show needs a new load.
        rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                DraviZa.Instance().onAdShowSuccess(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                DraviZa.Instance().onAdFailedToShowCallback(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }

            @Override
            public void onAdClicked() {
                DraviZa.Instance().onAdClick(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                DraviZa.Instance().onAdClosed(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }
        });
        // In this class this callback is the only path to onAdCompleted; an ad closed without the
        // reward produces only onAdClosed.
        final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                DraviZa.Instance().onAdCompleted(CAAdmobRewardedVideo.this, AdFormat.REWARDED);
            }
        };
        // The same main-thread rule as for loading; true is returned once the show is started or
        // queued, which can be before it has run.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ad.show(activity, rewardListener);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ad.show(activity, rewardListener);
                }
            });
        }
        return true;
    }

    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // A shown ad clears the field while isAdLoaded stays Completed, so both checks are needed.
        return rewardedAd != null && isAdLoaded == RequestState.Completed;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized && CAAdmob.Instance().isInitialized();
    }

    @Override
    public void addAdmobTestDevice(String deviceID) {
        CAAdmob.Instance().addAdmobTestDevice(deviceID);
    }

    @Override
    public String getSdkVersion() {
        return "21.1.0";
    }
}

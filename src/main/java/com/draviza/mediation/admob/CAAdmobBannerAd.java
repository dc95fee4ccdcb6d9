/*
 * Builds a fresh AdMob AdView on each loadBanner call and places it in the app's
 * CAMediatedBannerView only after it loads. initialize marks the adapter ready and, if needed,
 * starts the shared SDK through CAAdmob. Its SDK callback does nothing, because banner loads are
 * never parked. Loads, failures and clicks are reported to DraviZa, and clicks also go to the
 * slot's own listener when one is set. requestAd, showAd and isAdAvailable do nothing for this
 * format.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner adapter for AdMob. The mediation makes one per banner shown; it loads an AdView into the
 * app's CAMediatedBannerView and reports the result through DraviZa.
 */
public class CAAdmobBannerAd extends AdNetwork implements AdNetworkInitializeListener {

    public AdView adView;

    @Override
    public boolean initialize(boolean isTest, Activity activity) {
        // Both ids must pass isValidId; on failure the call only logs and returns the earlier
        // state.
        if (isValidId(adIDs.get("appID")) && isValidId(adIDs.get("adUnitID"))) {
            if (!isInitialized) {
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
    }

    @Override
    public boolean isInitialized() {
        return isInitialized && CAAdmob.Instance().isInitialized();
    }

    /**
     * SmartBanner is an anchored adaptive banner as wide as the screen; any other size is the
     * standard banner.
     */
    @Override
    public void loadBanner(final Activity activity, final CAMediatedBannerView bannerView, BannerSize bannerSize) {
        final AdView view = new AdView(activity);
        view.setAdUnitId(adIDs.get("adUnitID"));
        if (bannerSize == BannerSize.SmartBanner) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The width is converted from pixels to density-independent units for the adaptive
            // size call; for example, 1080 px at density 3.0 gives 360.
            view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        } else {
            view.setAdSize(AdSize.BANNER);
        }
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // adView is set only on success, so it holds the last banner that actually loaded;
                // the slot's earlier children are removed before the new view is added, centered.
                adView = view;
                bannerView.removeAllViews();
                bannerView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                DraviZa.Instance().onBannerAdShown(CAAdmobBannerAd.this, bannerView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdFailedToLoad", "Failed to load ad with error", loadAdError.toString());
                // The failed view is never attached, so the slot keeps its current content;
                // DraviZa receives the activity and the slot along with the failure.
                DraviZa.Instance().onBannerLoadFailed(CAAdmobBannerAd.this, activity, bannerView);
            }

            @Override
            public void onAdClicked() {
                DraviZa.Instance().onAdClick(CAAdmobBannerAd.this, AdFormat.BANNER);
                // The app listener is optional and receives this network's name.
                if (bannerView.getBannerListener() != null)
                    bannerView.getBannerListener().onBannerAdClickEvent(networkName.name());
            }
        });
        // The request is recorded with DraviZa before loading starts, since the listener callbacks
        // arrive later.
        DraviZa.Instance().saveAdNetworkRequest(this);
        view.loadAd(CAAdmob.Instance().createAdRequest(activity));
    }

    /** Banners are loaded with loadBanner. */
    @Override
    public void requestAd(PlaceholderName placeholderName) {
    }

    /** A banner shows as soon as it loads. */
    @Override
    public boolean showAd(Activity activity) {
        return false;
    }

    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        return false;
    }

    @Override
    public String getSdkVersion() {
        return "21.1.0";
    }
}

/*
 * Loads and shows one AdMob app-open ad for the mediation. initialize marks the adapter ready and,
 * when needed, starts the shared SDK through CAAdmob. requestAd then fails at once, or parks the
 * request in pendingRequest until onAdNetworkInitialized replays it, or posts AppOpenAd.load to
 * the main thread. The load callback stores the ad and reports success or failure to DraviZa.
 * showAd hands the stored ad to the SDK once and clears it, and the orientation given by
 * requestAdWithPlaceHolderName also applies to later loads.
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
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open adapter for AdMob, made by AdNetworkFactory for the APPOPENAD format. It initializes and
 * loads like the static interstitial adapter; the mediation asks for it with the orientation the
 * app gives, and one instance holds at most one loaded AppOpenAd.
 */
public class CAAdmobAppOpenAds extends AdNetwork implements AdNetworkInitializeListener {

    public AppOpenAd appOpenAd = null;
    public Activity activity;
    public UIInterfaceOrientation orientation = UIInterfaceOrientation.ORIENTATION_PORTRAIT;

    @Override
    public boolean initialize(boolean isTest, Activity activity) {
        this.activity = activity;
        // Both the app id and the ad unit id must pass isValidId; otherwise the call only logs and
        // returns whatever isInitialized already held.
        if (isValidId(adIDs.get("appID")) && isValidId(adIDs.get("adUnitID"))) {
            if (!isInitialized) {
                isInitialized = true;
                // When the SDK is already up, no callback is registered, and none is needed
                // because isInitialized() is already true.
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
        // is reported as a failed load instead.
        if (pendingRequest.isPending) {
            pendingRequest.isPending = false;
            if (success) {
                requestAd(pendingRequest.placeholderName);
            } else {
                DraviZa.Instance().onAdLoadFailed(this, AdFormat.APPOPENAD);
            }
        }
    }

    @Override
    public void requestAdWithPlaceHolderName(PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
        // The orientation stays set for later requestAd calls, including a parked request that is
        // replayed after start-up.
        this.orientation = orientation;
        requestAd(placeholderName);
    }

    @Override
    public void requestAd(PlaceholderName placeholderName) {
        // There are three cases: an adapter that never initialized fails at once; an SDK still
        // starting parks the request, and a later park overwrites the placeholder; otherwise the
        // load proceeds.
        if (!isInitialized) {
            DraviZa.Instance().onAdLoadFailed(this, AdFormat.APPOPENAD);
            return;
        } else if (!isInitialized()) {
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        DraviZa.Instance().saveAdNetworkRequest(this);
        this.isAdLoaded = RequestState.Requested;
        // Any orientation other than ORIENTATION_PORTRAIT loads a landscape ad.
        new Handler(Looper.getMainLooper()).post(() -> AppOpenAd.load(activity, adIDs.get("adUnitID"),
                CAAdmob.Instance().createAdRequest(activity),
                orientation == UIInterfaceOrientation.ORIENTATION_PORTRAIT ? AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT : AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
                new AppOpenLoadCallback()));
    }

    @Override
    public boolean showAd(final Activity activity) {
        if (appOpenAd == null) {
            return false;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public final void onAdDismissedFullScreenContent() {
                DraviZa.Instance().onAdClosed(CAAdmobAppOpenAds.this, AdFormat.APPOPENAD);
            }

            public final void onAdShowedFullScreenContent() {
                DraviZa.Instance().onAdShowSuccess(CAAdmobAppOpenAds.this, AdFormat.APPOPENAD);
            }
        });
        // The field is cleared right after show, so isAdAvailable turns false even though
        // isAdLoaded stays Completed.
        appOpenAd.show(activity);
        // One ad shows once.
        appOpenAd = null;
        return true;
    }

    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // Both checks are needed: a failed load sets Failed with a null ad, and a shown ad leaves
        // Completed with a null field.
        return appOpenAd != null && isAdLoaded == RequestState.Completed;
    }

    public boolean isInitialized() {
        return isInitialized && CAAdmob.Instance().isInitialized();
    }

    class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Override
        public void onAdLoaded(@NonNull AppOpenAd ad) {
            appOpenAd = ad;
            isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(CAAdmobAppOpenAds.this, AdFormat.APPOPENAD);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError e) {
            isAdLoaded = RequestState.Failed;
            appOpenAd = null;
            DraviZa.Instance().onAdLoadFailed(CAAdmobAppOpenAds.this, AdFormat.APPOPENAD);
        }
    }
}

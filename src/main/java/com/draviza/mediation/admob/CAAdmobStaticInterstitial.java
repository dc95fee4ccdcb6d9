/*
 * Wraps one AdMob interstitial ad unit as an AdNetwork for DraviZa mediation. initialize validates
 * the appID and adUnitID and starts the shared CAAdmob setup if needed; requestAd then fails,
 * parks the placeholder until onAdNetworkInitialized replays it, or loads on the main thread. The
 * load callback fills interstitialAd and isAdLoaded, which isAdAvailable and showAd read, and
 * DraviZa hears each outcome.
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
import com.draviza.mediation.models.PendingNetworkRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CAAdmobStaticInterstitial extends AdNetwork implements AdNetworkInitializeListener {

    /**
     * Holds the last successfully loaded ad; onAdLoaded sets it and a failed load clears it to
     * null.
     */
    public InterstitialAd interstitialAd = null;
    public Activity activity;

    @Override
    public boolean initialize(boolean isTest, Activity activity) {
        this.activity = activity;
        // Both IDs must pass isValidId; otherwise nothing is started and the flag keeps its
        // previous value, which is what gets returned.
        if (isValidId(adIDs.get("appID"))
                && isValidId(adIDs.get("adUnitID"))) {
            if (!isInitialized) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize",  "ADUNIT_ID ", adIDs.get("adUnitID"));
                isInitialized = true;
                if(!CAAdmob.Instance().isInitialized())
                {
                    // CAAdmob is started only when it reports not initialized, and this object is
                    // passed to it as the AdNetworkInitializeListener.
                    CAAdmob.Instance().initialize(activity, adIDs.get("appID"), isTest, this);
                }
            }
        }
        else {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "initialize", "Failed to call initialize", adIDs.get("appID"));
        }
        return isInitialized;
    }

    @Override
    public void onAdNetworkInitialized(boolean success)
    {
        // Only a request parked by requestAd is acted on; the flag is cleared first so the replay
        // can park it again if CAAdmob still reports not initialized.
        if (pendingRequest.isPending)
        {
            pendingRequest.isPending = false;
            if (success)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onNetworkManagerInitialized", "requestAd called for pending placeholder ", "" + this.pendingRequest.placeholderName);
                requestAd(this.pendingRequest.placeholderName);
            } else
            {
                DraviZa.Instance().onAdLoadFailed(this, AdFormat.INTERSTITIAL);
            }
        }
    }

    @Override
    public void requestAd(PlaceholderName placeholderName) {
        // Two checks: a false flag means initialize never accepted the IDs, so the load fails at
        // once; a true flag while CAAdmob is not ready means the request waits.
        if (!isInitialized) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd",  networkName + " not initialized" ,"");
            DraviZa.Instance().onAdLoadFailed(this, AdFormat.STATICINTERSTITIAL);
            return;
        }
        else if(!isInitialized()){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "adding in pending ", "");
            // Only one request is kept, so a second call before the SDK is ready replaces the
            // earlier placeholder.
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", "called ", "");
        DraviZa.Instance().saveAdNetworkRequest(this);
        this.isAdLoaded = RequestState.Requested;
        // The Google Mobile Ads SDK expects loads on the main thread, so calls from other threads
        // are posted to it through MainThreadLoadRunnable.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            InterstitialAd.load(activity, adIDs.get("adUnitID"), CAAdmob.Instance().createAdRequest(activity), new InterstitialLoadCallback());
        }
        else
        {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new MainThreadLoadRunnable());
        }
    }

    public boolean showAd(final Activity activity) {
        // Returns false without showing when no ad has loaded; true means only that the show was
        // started or posted.
        if(interstitialAd!=null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                public final void onAdDismissedFullScreenContent()
                {
                    DraviZa.Instance().onAdClosed(CAAdmobStaticInterstitial.this, AdFormat.INTERSTITIAL);
                }

                public final void onAdShowedFullScreenContent()
                {
                    DraviZa.Instance().onAdShowSuccess(CAAdmobStaticInterstitial.this, AdFormat.INTERSTITIAL);
                }
            });
            if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
                interstitialAd.show(activity);
            }
            else
            {
                Handler handler = new Handler(Looper.getMainLooper());
                // The field is copied so the posted show uses the ad present now, even if a later
                // load replaces or clears the field before the runnable runs.
                final InterstitialAd adToShow = interstitialAd;
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        adToShow.show(activity);
                    }
                });
            }
            return true;
        }
        else
            return false;
    }

    public void addAdmobTestDevice(String deviceID)
    {
        CAAdmob.Instance().addAdmobTestDevice(deviceID);
    }

    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // The placeholder is not consulted; one loaded ad serves any placeholder.
        return interstitialAd != null && isAdLoaded == RequestState.Completed;
    }

    public boolean isInitialized() {
        // True only when this network accepted its IDs and the shared CAAdmob also reports that it
        // is ready.
        return isInitialized && CAAdmob.Instance().isInitialized();
    }

    public String getSdkVersion()
    {
        return "21.1.0";
    }

    class InterstitialLoadCallback extends InterstitialAdLoadCallback
    {
        public final void onAdFailedToLoad(@NonNull LoadAdError e) {
            final Object obj = this;
            CALogManager.Instance().Log(CALogManager.LogType.INFO, obj.getClass().getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", e.toString());
            isAdLoaded = RequestState.Failed;
            DraviZa.Instance().onAdLoadFailed(CAAdmobStaticInterstitial.this, AdFormat.INTERSTITIAL);
            interstitialAd = null;
        }

        public final void onAdLoaded(@NonNull InterstitialAd obj) {
            interstitialAd = (InterstitialAd)obj;
            isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(CAAdmobStaticInterstitial.this, AdFormat.INTERSTITIAL);
        }
    }

    // Loads the interstitial when the request was made off the main thread
    class MainThreadLoadRunnable implements Runnable
    {
        /**
         * Makes the same load call as the main-thread branch of requestAd, run later on the main
         * looper.
         */
        public final void run()
        {
            InterstitialAd.load(activity, adIDs.get("adUnitID"), CAAdmob.Instance().createAdRequest(activity), new InterstitialLoadCallback());
        }
    }
}

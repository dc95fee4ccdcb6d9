/*
 * Loads AdMob native ads for the mediation, with one AdLoader per loadNativeAd call. initialize
 * records the activity, marks the adapter ready and, if needed, starts the shared SDK through
 * CAAdmob. Native loads are never parked, so the SDK callback does nothing. Each call wraps the
 * adapter, placeholder and app listener in a NativeAdRequest and gives that one object to both
 * AdLoader listeners, so the loaded ad and the ad events refer to the same caller.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.google.android.gms.ads.AdLoader;

/**
 * Native ad adapter for AdMob. Each load is one NativeAdRequest, whose listeners
 * (AdmobNativeLoadedListener, AdmobNativeEventListener) report to DraviZa and to the app's
 * native listener.
 */
public class CAAdmobNative extends AdNetwork implements AdNetworkInitializeListener {

    public Activity activity;

    /**
     * One native load: the adapter (this$0), the placeholder and the app's listener.
     */
    public static class NativeAdRequest {
        /**
         * Named this$0 as it stands; it holds the adapter that started the load.
         */
        public final CAAdmobNative this$0;
        public final PlaceholderName placeholderName;
        public final DraviZaNativeListener listener;

        public NativeAdRequest(CAAdmobNative adapter, PlaceholderName placeholderName, DraviZaNativeListener listener) {
            this.this$0 = adapter;
            this.placeholderName = placeholderName;
            this.listener = listener;
        }
    }

    @Override
    public boolean initialize(boolean isTest, Activity activity) {
        this.activity = activity;
        // Both ids must pass isValidId; on failure only a log line is written, and the earlier
        // state is returned.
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

    @Override
    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener listener) {
        // A new request object is made per call, so two loads in flight each keep their own
        // placeholder and listener.
        NativeAdRequest request = new NativeAdRequest(this, placeholderName, listener);
        DraviZa.Instance().saveAdNetworkRequest(this);
        AdLoader adLoader = new AdLoader.Builder(activity, adIDs.get("adUnitID"))
                .forNativeAd(new AdmobNativeLoadedListener(request))
                .withAdListener(new AdmobNativeEventListener(request))
                .build();
        // The loader is built with the activity passed to this call, not the one stored by
        // initialize.
        adLoader.loadAd(CAAdmob.Instance().createAdRequest(activity));
    }

    /** Natives are loaded with loadNativeAd. */
    @Override
    public void requestAd(PlaceholderName placeholderName) {
    }

    /** A native ad is shown by the app's own layout. */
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

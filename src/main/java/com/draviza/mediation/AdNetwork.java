package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.listeners.DraviZaIconListener;
import com.draviza.mediation.models.PendingNetworkRequest;
import com.draviza.mediation.nativeads.CANativeAdView;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.draviza.sdk.iconads.IconAdView;

import java.util.HashMap;

/**
 * Base of every network adapter. AdNetworkFactory creates an adapter by class name and fills in
 * its ids, network name, format and callback flags; the mediation managers then track on it which
 * scene and placeholder it was loaded and shown for. An adapter reports back through DraviZa's
 * onAdLoadSuccess, onAdLoadFailed, onAdShowSuccess, onAdClick, onAdClosed and onAdCompleted.
 * Operations an adapter does not serve keep the defaults here, which do nothing.
 */
public abstract class AdNetwork {
    /** "appID", "adUnitID" and any extra ids, as set by AdNetworkFactory */
    public HashMap<String, String> adIDs = new HashMap<>();
    public AdNetworkName networkName = AdNetworkName.EMPTY;
    public AdFormat format = AdFormat.INTERSTITIAL;

    public boolean hasClickCallback = false;
    public boolean hasRequestCallback = false;
    public boolean hasInitializeCallback = false;

    public boolean isInitialized = false;
    public RequestState isAdLoaded = RequestState.Idle;
    /** Request time in seconds, 0 when no request is waiting */
    public long requestTime = 0;

    public boolean isFailOver = false;
    public boolean isSessionStart = false;

    public int loadedForPlaceholderIndex = -1;
    public PlaceholderName loadedForPlaceholderName = PlaceholderName.Default;
    public int shownForSceneIndex = -1;
    public PlaceholderName shownForPlaceholder = PlaceholderName.Default;

    public PendingNetworkRequest pendingRequest = new PendingNetworkRequest();

    public abstract boolean initialize(boolean userConsent, Activity activity);

    public abstract void requestAd(PlaceholderName placeholderName);

    public abstract boolean showAd(Activity activity);

    public abstract boolean isAdAvailable(PlaceholderName placeholderName);

    public boolean isInitialized() {
        return isInitialized;
    }

    public void requestAdWithPlaceHolderName(PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
        requestAd(placeholderName);
    }

    public void loadBanner(Activity activity, CAMediatedBannerView bannerView, BannerSize bannerSize) {
    }

    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener listener) {
    }

    public void showIconAd(Activity activity, IconSize size, DraviZaIconListener listener, IconAdView iconAdView) {
    }

    public void removeAdMobView(CANativeAdView nativeAdView) {
    }

    public void removeFacebookView(CANativeAdView nativeAdView) {
    }

    public void addAdmobTestDevice(String deviceID) {
    }

    public String getSdkVersion() {
        return "";
    }

    public boolean isValidId(String id) {
        return AdNetworkFactory.isValidId(id);
    }
}

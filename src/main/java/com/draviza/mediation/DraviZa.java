/*
 * Holds process-wide state in one lazily created instance: the config values, the activity and
 * consent from initialize, the app's listeners and, once set up, the mediation manager. Values
 * such as scenesArray, isHideAds, ChildDirected, userConsent and autoMediation are read only when
 * the manager is built, so they must be in place before the first parse that has scenes. Until
 * then isReady turns each load and show call into a logged no-op and each availability check into
 * false. Adapter events reach the manager first and then, chosen by ad format, one of four
 * listeners, each skipped when unset.
 */
package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.BannerState;
import com.draviza.mediation.constants.DebugConfiguration;
import com.draviza.mediation.constants.DraviZaShowAdMechanism;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.LogMessages;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.Platform;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.listeners.DraviZaAppOpenAdsListener;
import com.draviza.mediation.listeners.DraviZaIconListener;
import com.draviza.mediation.listeners.DraviZaInterstitialListener;
import com.draviza.mediation.listeners.DraviZaListener;
import com.draviza.mediation.listeners.DraviZaRewardedInterstitialListener;
import com.draviza.mediation.listeners.DraviZaRewardedListener;
import com.draviza.mediation.models.CAInspectorAdNetworkIDs;
import com.draviza.mediation.models.CAScene;
import com.draviza.mediation.models.PlaceholderDataSet;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.draviza.mediation.networking.ServerConfig;
import com.draviza.sdk.iconads.IconAdView;

/**
 * The mediation SDK's facade. initialize loads the mediation config (the cached copy, then the
 * server's through ServerConfig); once it is parsed, onPostFetchMediation builds the mediation
 * manager over the scenes, which creates and initializes the network adapters. The app's load,
 * show and availability calls go to that manager, and the adapters' events come back here and go
 * on to the app's listeners.
 */
public class DraviZa {

    /**
     * Created on the first Instance call; the other mediation classes reach this shared state
     * through it.
     */
    public static DraviZa instance;

    public Platform platform = Platform.Google;
    public String appKey = "";
    /**
     * Set by initialize; getBundleIdentifier reads it, and onNativeLoadFailed passes this field to
     * the manager instead of taking an activity argument.
     */
    public Activity activity;
    /**
     * Handed to the manager's constructor once, at build time; changing it later does not reach an
     * existing manager.
     */
    public boolean userConsent = true;

    /** The app-wide ad ids of the config (static fields, filled by ServerConfig) */
    public CAInspectorAdNetworkIDs adIDList = new CAInspectorAdNetworkIDs();
    /**
     * Stays null until scenes are set; while it is null, onPostFetchMediation builds nothing.
     */
    public CAScene[] scenesArray;
    public PlaceholderDataSet placeholderDataSet = new PlaceholderDataSet();
    public MediationManager mediationManager;
    /**
     * Round robin unless changed; inside this class it is read only by getShowAdMechanism.
     */
    public DraviZaShowAdMechanism showAdMechanism = DraviZaShowAdMechanism.RoundRobin;
    /**
     * Copied to mediationManager.isRTB once when the manager is built; setAutoMediation after that
     * only changes this field.
     */
    public boolean autoMediation = false;

    /**
     * With isHideAds, passed to the manager's constructor at build time, so only the values set by
     * then count.
     */
    public boolean ChildDirected = false;
    public boolean isHideAds = false;
    public String supportEmail = "";
    public String gpMoreAppsURL = "";
    public String gpRateUsURL = "";

    /**
     * Each event method checks its listener for null, so an event whose listener is unset is
     * dropped and is not replayed when one is set later.
     */
    public DraviZaListener draviZaListener;
    public DraviZaInterstitialListener interstitialListener;
    public DraviZaRewardedListener rewardedListener;
    public DraviZaAppOpenAdsListener appOpenAdsListener;

    /**
     * Lazy creation with no lock, so every caller shares the single instance made on the first
     * call.
     */
    public static DraviZa Instance() {
        if (instance == null) {
            instance = new DraviZa();
        }
        return instance;
    }

    /**
     * The config cached by the last good sync is parsed at once and a server sync always follows;
     * the ads are set up when the first parse has finished.
     */
    public void initialize(boolean testMode, boolean userConsent, Activity activity, String appKey) {
        // A static flag, so test mode applies to the whole process and not just to this instance.
        DebugConfiguration.isDebugMode = testMode;
        this.userConsent = userConsent;
        this.activity = activity;
        this.appKey = appKey;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "appKey", appKey);
        // Activity, key and consent are stored before loading starts, so the manager built later
        // in onPostFetchMediation gets this call's consent value.
        ServerConfig.Instance().loadMediation();
    }

    /**
     * Posted to the main thread when a config parse has finished. Only the first parse that gave
     * scenes sets up the ads; a parse without scenes (no "completed" message) sets up nothing.
     */
    public void onPostFetchMediation() {
        // mediationManager is never set back to null in this class, so once it is built every
        // later parse, such as the server copy that follows the cached one, is only logged and
        // does not rebuild the manager.
        if (mediationManager != null || scenesArray == null) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "mediation not set up again", "");
            return;
        }
        // Takes the scenes, placeholders, hide-ads, child-directed and consent values as they
        // stand at this first good parse.
        mediationManager = new PriorityMediationManager(getClass().getSimpleName(), scenesArray, placeholderDataSet, isHideAds, ChildDirected, userConsent);
        // Set before initialize is called, so the flag is already in place when the manager starts
        // its own setup.
        mediationManager.isRTB = autoMediation;
        mediationManager.initialize();
        // Called only after the manager's initialize has returned; a listener set after this point
        // never receives the success event.
        if (draviZaListener != null)
            draviZaListener.onDraviZaInitializationSuccess();
    }

    /**
     * The raw config after a successful parse, for a platform plugin; the native SDK only logs it.
     */
    public void successfulSyncUserResponseToPlatform(String json) {
        // SafeLog is used so that a long config JSON is written in pieces when safe logging is on.
        CALogManager.Instance().SafeLog(CALogManager.LogType.DEV, getClass().getSimpleName(), DeviceUtils.getMethodName(), "config applied", json);
    }

    // ---------------------------------------------------------------- settings

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void EnableLog(boolean enable) {
        // A static flag shared by all CALogManager calls; it takes effect at once, even before
        // initialize.
        DebugConfiguration.logEnabled = enable;
    }

    public void setAutoMediation(boolean autoMediation) {
        // Read only when the manager is built, so it must be called before the first parse that
        // has scenes.
        this.autoMediation = autoMediation;
    }

    public void setShowAdMechanism(DraviZaShowAdMechanism mechanism) {
        this.showAdMechanism = mechanism;
    }

    public DraviZaShowAdMechanism getShowAdMechanism() {
        return showAdMechanism;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getBundleIdentifier() {
        // Returns an empty string until initialize has stored an activity.
        return activity != null ? activity.getPackageName() : "";
    }

    public PlaceholderDataSet getPlaceholderDataSet() {
        return placeholderDataSet;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public AdNetwork getFromAdNetworkList(AdNetworkName adNetworkName) {
        // Null before setup, so callers must check for it.
        if (mediationManager == null)
            return null;
        return mediationManager.getAdNetworkFromHashTable(adNetworkName);
    }

    public void setDraviZaListener(DraviZaListener listener) {
        draviZaListener = listener;
    }

    /**
     * Interstitial events; a listener that is also a DraviZaRewardedInterstitialListener gets the
     * rewarded interstitial events too.
     */
    public void setDraviZaInterstitialAndVideoListener(DraviZaInterstitialListener listener) {
        // No type check happens here; the instanceof test is repeated in
        // rewardedInterstitialListener for every event.
        interstitialListener = listener;
    }

    public void setDraviZaRewardedListener(DraviZaRewardedListener listener) {
        rewardedListener = listener;
    }

    public void setDraviZaAppOpenAdsListener(DraviZaAppOpenAdsListener listener) {
        appOpenAdsListener = listener;
    }

    public DraviZaRewardedInterstitialListener rewardedInterstitialListener() {
        // Checked again on every call, so replacing the interstitial listener also changes which
        // rewarded-interstitial events are delivered.
        if (interstitialListener instanceof DraviZaRewardedInterstitialListener)
            return (DraviZaRewardedInterstitialListener) interstitialListener;
        return null;
    }

    /**
     * Calls made before the config has been set up are dropped.
     */
    public boolean isReady() {
        // Every app call passes through here; before setup, loads and shows are dropped after a
        // log line and availability checks report false.
        if (mediationManager == null) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), LogMessages.DRAVIZA_NOT_INITIALIZED, "");
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- app calls

    public boolean IsInterstitialAvailable(PlaceholderName placeholderName) {
        // The && short-circuits, so the manager is never touched while it is null.
        return isReady() && mediationManager.isInterstitialAvailable(placeholderName);
    }

    public void LoadInterstitial(PlaceholderName placeholderName) {
        if (isReady())
            mediationManager.loadInterstitial(placeholderName);
    }

    public void ShowInterstitial(PlaceholderName placeholderName, Activity activity) {
        if (isReady())
            mediationManager.showInterstitial(placeholderName, activity);
    }

    public boolean IsRewardedVideoAvailable(PlaceholderName placeholderName) {
        return isReady() && mediationManager.isRewardedVideoAvailable(placeholderName);
    }

    public void LoadRewardedVideo(PlaceholderName placeholderName) {
        if (isReady())
            mediationManager.loadRewardedVideo(placeholderName);
    }

    public void ShowRewardedVideo(PlaceholderName placeholderName, Activity activity) {
        if (isReady())
            mediationManager.showRewardedVideo(placeholderName, activity);
    }

    public boolean IsRewardedInterstitialAvailable(PlaceholderName placeholderName) {
        return isReady() && mediationManager.isRewardedInterstitialAvailable(placeholderName);
    }

    public void LoadRewardedInterstitial(PlaceholderName placeholderName) {
        if (isReady())
            mediationManager.loadRewardedInterstitial(placeholderName);
    }

    public void ShowRewardedInterstitial(PlaceholderName placeholderName, Activity activity) {
        if (isReady())
            mediationManager.showRewardedInterstitial(placeholderName, activity);
    }

    public void ShowBanner(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerView) {
        if (isReady())
            mediationManager.showBanner(placeholderName, activity, bannerView);
    }

    /** App-open ads use the Default placeholder. */
    public void loadAppOpenAds(UIInterfaceOrientation orientation) {
        // The orientation is passed through, but the placeholder is always Default for app-open
        // loads, checks and shows.
        if (isReady())
            mediationManager.loadAppOpenAds(PlaceholderName.Default, orientation);
    }

    public boolean isAppOpenAdsAvailable() {
        return isReady() && mediationManager.isAppOpenAdsAvailable(PlaceholderName.Default);
    }

    public void showAppOpenAds(Activity activity) {
        if (isReady())
            mediationManager.showAppOpenAds(PlaceholderName.Default, activity);
    }

    public void showIconAd(PlaceholderName placeholderName, Activity activity, IconAdView iconAdView, IconSize size, DraviZaIconListener listener) {
        // The argument order changes here: the manager takes the listener, view and size, not the
        // view, size and listener order this method takes.
        if (isReady())
            mediationManager.showIconAd(placeholderName, activity, listener, iconAdView, size);
    }

    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener listener) {
        if (isReady())
            mediationManager.loadNativeAd(placeholderName, activity, listener);
    }

    // ---------------------------------------------------------------- adapter and manager events

    public void saveAdNetworkRequest(AdNetwork adNetwork) {
        // A null adapter or a missing manager means the request is not passed on.
        if (mediationManager != null && adNetwork != null)
            mediationManager.saveAdNetworkRequest(adNetwork);
    }

    /**
     * The load is kept on the scene it was asked for and the app is told, for the placeholder the
     * network was loading for. Native results go to the native listener directly.
     */
    public void onAdLoadSuccess(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager == null || adNetwork == null)
            return;
        // 0 marks that no request is waiting, so the request timing for this adapter ends here.
        adNetwork.requestTime = 0;
        // The manager hears of the load before any listener is told.
        mediationManager.onAdLoadSuccess(adNetwork);
        // The loaded placeholder is reported, which is not necessarily the one the ad is later
        // shown on.
        PlaceholderName placeholderName = adNetwork.loadedForPlaceholderName;
        // The listener is picked by the adapter's own format field; VIDEO and STATICINTERSTITIAL
        // share the interstitial listener, and any other format reaches no listener here.
        switch (adNetwork.format) {
            case INTERSTITIAL:
            case VIDEO:
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdLoadedEvent(placeholderName);
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdLoadedEvent(placeholderName);
                break;
            case REWARDEDINTERSTITIAL:
                if (rewardedInterstitialListener() != null)
                    rewardedInterstitialListener().onRewardedInterstitialAdLoadedEvent(placeholderName);
                break;
            case APPOPENAD:
                if (appOpenAdsListener != null)
                    appOpenAdsListener.onAppOpenAdLoadedEvent(placeholderName);
                break;
            default:
                break;
        }
    }

    /**
     * A network could not load: the manager goes on to the scene's next network, and tells
     * onAdLoadFailedInSceneEvent once the list is used up. Rewarded interstitials have no next
     * network step there, so their failure goes straight to the app.
     */
    public void onAdLoadFailed(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager == null || adNetwork == null)
            return;
        // For this format the manager's onAdLoadFailed is bypassed entirely; the request time is
        // cleared and the app is told at once, with the adapter's loaded placeholder index passed
        // as the scene index.
        if (adNetwork.format == AdFormat.REWARDEDINTERSTITIAL) {
            adNetwork.requestTime = 0;
            onAdLoadFailedInSceneEvent(AdFormat.REWARDEDINTERSTITIAL, adNetwork.loadedForPlaceholderIndex, adNetwork.loadedForPlaceholderName);
            return;
        }
        mediationManager.onAdLoadFailed(adNetwork);
    }

    /**
     * Every network of the placeholder's scene failed to load.
     */
    public void onAdLoadFailedInSceneEvent(AdFormat adFormat, int sceneIndex, PlaceholderName placeholderName) {
        // Logged on every call, even when no listener is set for the format.
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "no ad loaded for " + adFormat + " scene " + sceneIndex, "" + placeholderName);
        switch (adFormat) {
            case INTERSTITIAL:
            case VIDEO:
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdFailToLoadEvent(placeholderName);
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdFailToLoadEvent(placeholderName);
                break;
            case REWARDEDINTERSTITIAL:
                if (rewardedInterstitialListener() != null)
                    rewardedInterstitialListener().onRewardedInterstitialAdFailToLoadEvent(placeholderName);
                break;
            case APPOPENAD:
                if (appOpenAdsListener != null)
                    appOpenAdsListener.onAppOpenAdFailToLoadEvent(placeholderName);
                break;
            default:
                break;
        }
    }

    public void onAdShowSuccess(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager == null || adNetwork == null)
            return;
        // Show events report shownForPlaceholder, which is read before the manager is called.
        PlaceholderName placeholderName = adNetwork.shownForPlaceholder;
        mediationManager.onAdShowSuccess(adNetwork.networkName, adNetwork);
        switch (adNetwork.format) {
            case INTERSTITIAL:
            case VIDEO:
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdShownEvent(placeholderName);
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdShownEvent(placeholderName);
                break;
            case REWARDEDINTERSTITIAL:
                if (rewardedInterstitialListener() != null)
                    rewardedInterstitialListener().onRewardedInterstitialAdShownEvent(placeholderName);
                break;
            case APPOPENAD:
                if (appOpenAdsListener != null)
                    appOpenAdsListener.onAppOpenAdAdShownEvent(placeholderName);
                break;
            default:
                break;
        }
    }

    /**
     * A network of the scene could not show; the manager tells onAdFailedToShowCallback when it
     * was the scene's last one.
     */
    public void onAdShowFailed(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager != null && adNetwork != null)
            mediationManager.onAdShowFailed(adNetwork.networkName, adFormat);
    }

    public void onAdFailedToShowCallback(AdNetwork adNetwork, AdFormat adFormat) {
        // adNetwork must not be null: unlike the other events there is no guard, and the switch
        // uses the adFormat argument rather than the adapter's format.
        PlaceholderName placeholderName = adNetwork.shownForPlaceholder;
        switch (adFormat) {
            case INTERSTITIAL:
            case VIDEO:
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdFailedToShowEvent(placeholderName);
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdFailToShowEvent(placeholderName);
                break;
            case REWARDEDINTERSTITIAL:
                if (rewardedInterstitialListener() != null)
                    rewardedInterstitialListener().onRewardedInterstitialAdFailToShowEvent(placeholderName);
                break;
            case APPOPENAD:
                if (appOpenAdsListener != null)
                    appOpenAdsListener.onAppOpenAdFailedToShowEvent(placeholderName);
                break;
            default:
                break;
        }
    }

    public void onAdClick(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager == null || adNetwork == null)
            return;
        // Click listeners receive the network's enum name rather than a placeholder; rewarded
        // interstitial and app-open clicks reach only the manager.
        mediationManager.onAdClick(adNetwork.networkName, adFormat, adNetwork);
        switch (adFormat) {
            case INTERSTITIAL:
            case VIDEO:
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdClickedEvent(adNetwork.networkName.name());
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdClickEvent(adNetwork.networkName.name());
                break;
            default:
                break;
        }
    }

    /**
     * The user earned the reward of a rewarded video or rewarded interstitial.
     */
    public void onAdCompleted(AdNetwork adNetwork, AdFormat adFormat) {
        // Needs no manager, so a reward still reaches the app even if mediationManager is null;
        // formats other than these two are ignored.
        if (adNetwork == null)
            return;
        PlaceholderName placeholderName = adNetwork.shownForPlaceholder;
        if (adFormat == AdFormat.REWARDED && rewardedListener != null)
            rewardedListener.onRewardedVideoAdCompletedEvent(placeholderName);
        else if (adFormat == AdFormat.REWARDEDINTERSTITIAL && rewardedInterstitialListener() != null)
            rewardedInterstitialListener().onRewardedInterstitialAdCompletedEvent(placeholderName);
    }

    /**
     * The ad was closed: the app is told, and a load asked for while it was showing is sent now.
     */
    public void onAdClosed(AdNetwork adNetwork, AdFormat adFormat) {
        if (mediationManager == null || adNetwork == null)
            return;
        PlaceholderName placeholderName = adNetwork.shownForPlaceholder;
        // The manager hears of the close first, then the listener, then the waiting load of the
        // same format family is sent.
        mediationManager.onAdClosed(adNetwork, adFormat);
        switch (adNetwork.format) {
            case INTERSTITIAL:
            case VIDEO:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdClosedEvent(placeholderName);
                // Interstitial and video share one waiting-load slot, while static interstitials
                // have their own below.
                mediationManager.loadPendingInterstitial();
                break;
            case STATICINTERSTITIAL:
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdClosedEvent(placeholderName);
                mediationManager.loadPendingStaticInterstitial();
                break;
            case REWARDED:
                if (rewardedListener != null)
                    rewardedListener.onRewardedVideoAdClosedEvent(placeholderName);
                mediationManager.loadPendingRewarded();
                break;
            case REWARDEDINTERSTITIAL:
                if (rewardedInterstitialListener() != null)
                    rewardedInterstitialListener().onRewardedInterstitialAdClosedEvent(placeholderName);
                mediationManager.loadPendingAppRewardedInterstitial();
                break;
            case APPOPENAD:
                if (appOpenAdsListener != null)
                    appOpenAdsListener.onAppOpenAdClosedEvent(placeholderName);
                mediationManager.loadPendingAppOpenAds();
                break;
            default:
                break;
        }
    }

    /**
     * A banner network has put its banner in the view.
     */
    public void onBannerAdShown(AdNetwork adNetwork, CAMediatedBannerView bannerView) {
        // The state is set before anything else, so the view reads as SHOWN even when no manager
        // exists; bannerView must not be null, and adNetwork must not be null when a manager is
        // set.
        bannerView.setBannerState(BannerState.SHOWN);
        if (mediationManager != null)
            mediationManager.onBannerAdShown(adNetwork.networkName, adNetwork, false);
        // The view's listener is told even when the manager is null.
        if (bannerView.getBannerListener() != null)
            bannerView.getBannerListener().onBannerAdShownEvent();
    }

    /**
     * The view's banner network could not load; the manager tries the scene's next banner network
     * in the same view, and tells the view's listener once none is left.
     */
    public void onBannerLoadFailed(AdNetwork adNetwork, Activity activity, CAMediatedBannerView bannerView) {
        if (mediationManager != null)
            mediationManager.onBannerLoadFailed(adNetwork.networkName, activity, bannerView);
    }

    public void onNativeLoadFailed(AdNetwork adNetwork, PlaceholderName placeholderName, DraviZaNativeListener listener) {
        // The stored activity from initialize is passed rather than one from the adapter.
        if (mediationManager != null)
            mediationManager.onNativeLoadFailed(adNetwork, activity, listener);
    }

    public void onGetRTBSuccess(AdFormat adFormat, int sceneIndex, CAScene scene) {
        // RTB results that arrive before the manager exists are dropped.
        if (mediationManager != null)
            mediationManager.onGetRTBSuccess(adFormat, sceneIndex, scene);
    }

    public void onGetRTBFail(AdFormat adFormat, int sceneIndex) {
        if (mediationManager != null)
            mediationManager.onGetRTBFail(adFormat, sceneIndex);
    }
}

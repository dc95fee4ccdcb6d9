/*
 * Shares one DravizaSdk start among DraviZa' adapters and routes the SDK's interstitial callbacks
 * to the mediation. Only an initialize call made while neither flag is set starts the SDK, and its
 * result reaches every registered adapter through notifyListeners. Load callbacks go to the
 * adapter in Requested state. The shown callback stores the matching adapter in showingAdapter,
 * which the click and close callbacks use until close clears it.
 */
package com.draviza.mediation.draviza;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.draviza.sdk.DravizaSdk;
import com.draviza.sdk.delegates.DravizaSdkInitializationListener;
import com.draviza.sdk.delegates.DravizaSdkInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts DravizaSdk once for DraviZa' own adapters (CAStaticInterstitial, CAInterstitial) and
 * passes its interstitial events on to them: a load result to the adapter that requested it, the
 * show, click and close events to the adapter the mediation is showing. A failed show is already
 * reported by the mediation from showAd's result.
 */
public class CAManager implements DravizaSdkInitializationListener, DravizaSdkInterstitialAdListener {

    /**
     * Created by the first Instance() call; later calls return the same object.
     */
    public static CAManager instance;
    public boolean initialized = false;
    /**
     * Set while a start is under way so a second initialize call does not start the SDK again; an
     * error clears it, so the next initialize call retries.
     */
    public boolean initializing = false;
    public List<AdNetworkInitializeListener> listeners = new ArrayList<>();
    /** The adapter whose ad is on screen, from its shown event to its close */
    public AdNetwork showingAdapter;

    public static CAManager Instance() {
        if (instance == null) {
            instance = new CAManager();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Every adapter that asks before the SDK is ready is told once it is.
     */
    public void initialize(Activity activity, String appKey, boolean userConsent, AdNetworkInitializeListener listener) {
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
        if (initialized || initializing)
            return;
        initializing = true;
        // The listener is set before the start, so the SDK has it whichever way the start ends.
        DravizaSdk.getInstance().setInterstitialAdListener(this);
        DravizaSdk.getInstance().initialize(activity, appKey, userConsent, this);
    }

    @Override
    public void onInitializationSuccess() {
        initialized = true;
        initializing = false;
        notifyListeners(true);
    }

    @Override
    public void onInitializationError(String errorDescription) {
        initializing = false;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "CAManager", "onInitializationError", "DravizaSdk not started", errorDescription);
        notifyListeners(false);
    }

    /**
     * After a failed start the adapters stay registered, so a later successful start reaches them.
     */
    public final void notifyListeners(boolean success) {
        // Copied first, so a listener that calls initialize again from its callback adds to
        // listeners without disturbing this loop.
        List<AdNetworkInitializeListener> waiting = new ArrayList<>(listeners);
        if (success)
            listeners.clear();
        for (AdNetworkInitializeListener listener : waiting)
            listener.onAdNetworkInitialized(success);
    }

    /**
     * DraviZa' adapters the mediation built, the static one first.
     */
    public final List<AdNetwork> adapters() {
        List<AdNetwork> adapters = new ArrayList<>();
        // Because the static adapter is added first, it wins when both adapters are in Requested
        // state or both match a shown placeholder.
        AdNetwork adNetwork = DraviZa.Instance().getFromAdNetworkList(AdNetworkName.CONSOLIADSSTATICINTERSTITIAL);
        if (adNetwork != null)
            adapters.add(adNetwork);
        adNetwork = DraviZa.Instance().getFromAdNetworkList(AdNetworkName.DRAVIZA);
        if (adNetwork != null)
            adapters.add(adNetwork);
        return adapters;
    }

    public final AdNetwork requester() {
        for (AdNetwork adNetwork : adapters()) {
            if (adNetwork.isAdLoaded == RequestState.Requested)
                return adNetwork;
        }
        return null;
    }

    public final AdNetwork shown(com.draviza.sdk.PlaceholderName placeholderName) {
        for (AdNetwork adNetwork : adapters()) {
            // Compared by numeric code because the mediation and SDK placeholder enums are
            // separate types with the same codes; an adapter whose shownForSceneIndex is negative
            // is skipped.
            if (adNetwork.shownForSceneIndex >= 0 && adNetwork.shownForPlaceholder.getValue() == placeholderName.getValue())
                return adNetwork;
        }
        return null;
    }

    @Override
    public void onInterstitialAdLoaded(com.draviza.sdk.PlaceholderName placeholderName) {
        // The placeholder from the SDK is not compared; the first adapter still in Requested state
        // gets the result, and with none the event is dropped.
        AdNetwork adNetwork = requester();
        if (adNetwork != null) {
            // Leaving Requested before the mediation callback means a later load event no longer
            // picks this adapter.
            adNetwork.isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(adNetwork, adNetwork.format);
        }
    }

    @Override
    public void onInterstitialAdFailedToLoad(com.draviza.sdk.PlaceholderName placeholderName, String errorMsg) {
        AdNetwork adNetwork = requester();
        if (adNetwork != null) {
            adNetwork.isAdLoaded = RequestState.Failed;
            DraviZa.Instance().onAdLoadFailed(adNetwork, adNetwork.format);
        }
    }

    @Override
    public void onInterstitialAdShown(com.draviza.sdk.PlaceholderName placeholderName) {
        showingAdapter = shown(placeholderName);
        if (showingAdapter != null)
            DraviZa.Instance().onAdShowSuccess(showingAdapter, showingAdapter.format);
    }

    @Override
    public void onInterstitialAdFailedToShow(com.draviza.sdk.PlaceholderName placeholderName) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "CAManager", "onInterstitialAdFailedToShow", "placeholder", "" + placeholderName);
    }

    @Override
    public void onInterstitialAdClicked(com.draviza.sdk.PlaceholderName placeholderName, String adNetworkName) {
        // A click arriving with no stored adapter, before a shown event or after a close, is
        // dropped.
        if (showingAdapter != null)
            DraviZa.Instance().onAdClick(showingAdapter, showingAdapter.format);
    }

    @Override
    public void onInterstitialAdClosed(com.draviza.sdk.PlaceholderName placeholderName) {
        AdNetwork adNetwork = showingAdapter;
        // Cleared before onAdClosed, so a show the mediation starts from its close handling can
        // store a new adapter without it being wiped here.
        showingAdapter = null;
        if (adNetwork != null)
            DraviZa.Instance().onAdClosed(adNetwork, adNetwork.format);
    }
}

/*
 * Loads and shows interstitials through DravizaSdk, once the shared CAManager is ready. initialize
 * marks this network as started and, if needed, starts CAManager with this object as its listener.
 * requestAd then does one of three things: reports failure if initialize was never called, defers
 * the request while CAManager is not ready, or marks itself Requested, registers with DraviZa and
 * asks the SDK to load. showAd and isAdAvailable convert this module's PlaceholderName into the
 * SDK's enum by its integer value.
 */
package com.draviza.mediation.draviza;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.draviza.mediation.models.PendingNetworkRequest;
import com.draviza.sdk.DravizaSdk;

/**
 * DraviZa' own static interstitial. Requests made before the shared CAManager finishes
 * initializing are held in pendingRequest and replayed from onAdNetworkInitialized.
 */
public class CAStaticInterstitial extends AdNetwork implements AdNetworkInitializeListener {

    @Override
    public boolean initialize(boolean userGDPRConsent,Activity activity) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"initialize",
                "called ",adIDs.get("appID")) ;
        // Only the first call does any work. The flag means initialization has started, and is set
        // before CAManager finishes; isInitialized() also checks CAManager.
        if(!isInitialized)
        {
            isInitialized = true;
            // If CAManager is already initialized, this instance is not passed to it as a
            // listener.
            if(!CAManager.Instance().isInitialized())
            {
                CAManager.Instance().initialize(activity, adIDs.get("appID"), userGDPRConsent, this);
            }
        }
        return isInitialized;
    }

    @Override
    public void onAdNetworkInitialized(boolean success) {
        PendingNetworkRequest pendingRequest = this.pendingRequest;
        // Only a single pending request is kept, so if requestAd is called twice before CAManager
        // is ready, the later placeholder wins.
        if(pendingRequest.isPending)
        {
            // The flag is cleared before the replay, so a repeated initialization callback cannot
            // replay the same request twice.
            pendingRequest.isPending = false;
            if(success)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"onNetworkManagerInitialized",
                        "requestAd called for pending placeholder ",
                        "" + this.pendingRequest.placeholderName);
                requestAd(this.pendingRequest.placeholderName);
            } else
            {
                // If CAManager fails to initialize, the deferred request is reported to DraviZa as
                // a load failure.
                DraviZa.Instance().onAdLoadFailed(this,AdFormat.STATICINTERSTITIAL);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return isInitialized && CAManager.Instance().isInitialized();
    }

    @Override
    public void requestAd(PlaceholderName placeholderName) {
        // Requests made before initialize are failed at once rather than deferred.
        if(!isInitialized)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"requestAd",
                    networkName+" not initialized","");
            DraviZa.Instance().onAdLoadFailed(this,AdFormat.STATICINTERSTITIAL);
            return;
        }
        if(!CAManager.Instance().isInitialized())
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"requestAd",
                    "adding in pending ","");
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        // Set before the SDK load call; isAdAvailable stays false until the state becomes
        // Completed.
        isAdLoaded = RequestState.Requested;
        CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"requestAd",
                "called ","reached");
        DraviZa.Instance().saveAdNetworkRequest(this);
        DravizaSdk.getInstance()
                .loadInterstitial(com.draviza.sdk.PlaceholderName.fromInteger(placeholderName.getValue()));
    }

    @Override
    public boolean showAd(Activity activity) {
        if (DravizaSdk.getInstance() == null) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "load ad"
                    , "failed to call load", "AppItUpAndroidPlugin is null");
            return false;
        }
        // Uses shownForPlaceholder, not a parameter, so it must be set before showAd is called.
        return DravizaSdk.getInstance().showInterstitial(com.draviza.sdk.PlaceholderName
                .fromInteger(shownForPlaceholder.getValue()),activity);
    }

    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        // Requires both this network's Completed state and the SDK's own availability check for
        // the same placeholder.
        return isAdLoaded == RequestState.Completed
                && DravizaSdk.getInstance().isInterstitialAvailable(com.draviza.sdk.PlaceholderName.fromInteger(placeholderName.getValue()));
    }
}

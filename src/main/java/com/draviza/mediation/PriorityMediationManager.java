/*
 * Mediates ads for each placeholder by walking that placeholder's scene, an entry of scenesArray,
 * whose per-format network lists are kept in priority order. A load starts at the list's saved
 * count. Every failure (a callback, an unusable network, or a request stamped more than 2 seconds
 * ago) moves the count one step with wrap-around, and when it wraps back to index 0 the list
 * counts as exhausted and DraviZa.Instance() gets a scene-failure event. A show walks the list
 * from the top until showAd accepts a network. Loads asked for within 2 seconds of a show are
 * parked in pending fields and replayed by the loadPending methods.
 */
package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.BannerState;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.models.CAAdNetworkIdsModel;
import com.draviza.mediation.models.CAAppOpenAdMediationDetails;
import com.draviza.mediation.models.CABannerMediationDetails;
import com.draviza.mediation.models.CAInteractivelMediationDetails;
import com.draviza.mediation.models.CAInterstitialMediationDetails;
import com.draviza.mediation.models.CANativeMediationDetails;
import com.draviza.mediation.models.CARewardedInterstitialMediationDetails;
import com.draviza.mediation.models.CARewardedVideoMediationDetails;
import com.draviza.mediation.models.CAScene;
import com.draviza.mediation.models.CAStaticInterstitialMediationDetails;
import com.draviza.mediation.models.PlaceholderDataSet;
import com.draviza.mediation.nativeads.DraviZaNativeListener;

import java.util.concurrent.TimeUnit;

/**
 * Relies on state from MediationManager: scenesArray, the adNetworksObjHashTable and
 * bannerAdNetworksObjHashTable lookups, the bannerTimeStamp map, the per-format showing and
 * pending flags with their show times, and helpers such as getPlaceholderIndex, initAdNetwork and
 * showAd. Methods that fetch a scene from scenesArray check the index bounds first.
 * loadNextNetwork, the app-open failover, the four-argument onNativeLoadFailed and
 * showBannerNetwork take the scene from their caller instead.
 */
public class PriorityMediationManager extends MediationManager {




    /**
     * Stores configuration only; no network is initialized or requested here. scenesArray is
     * indexed by the value getPlaceholderIndex returns. Most load and show methods return without
     * action when isHideAds is true, but loadRewardedVideo and showRewardedVideo do not test it.
     */
    public PriorityMediationManager(String listenerObjectName, CAScene[] scenesArray, PlaceholderDataSet placeholderDataSet, boolean isHideAds, boolean isCOPPA, boolean isUserConsent)
    {
        super();
        this.listenerObjectName = listenerObjectName;
        this.scenesArray = scenesArray;
        this.isHideAds = isHideAds;
        this.isCOPPA = isCOPPA;
        this.userConsent = isUserConsent;
        this.placeholderDataSet = placeholderDataSet;
    }

    /**
     * Returns the time in seconds of the last banner request stamped for a network name, or 0 when
     * none is recorded. secondsSince maps 0 to 0 elapsed seconds, so a network with no stamp, or
     * with a stamp reset to 0L, does not trip the 2-second timeout in showBanner or
     * showBannerNetwork.
     */
    public final long getBannerTimeStamp(AdNetworkName adNetworkName) {
        long timeStamp = 0;
        if (bannerTimeStamp.containsKey(adNetworkName)) {
            timeStamp = bannerTimeStamp.get(adNetworkName);
        }
        return timeStamp;
    }

    /**
     * Ignores the placeholderName argument for the scene choice. It reads the scene at
     * placeholderDataSet.defaultPlaceholderIndex and asks each network about
     * PlaceholderName.Default. The loop has no break and does not require isInitialized, so the
     * result is true if any listed, registered network reports an ad.
     */
    @Override
    public boolean isAppOpenAdsAvailable(PlaceholderName placeholderName) {

        int currentSceneIndex = placeholderDataSet.defaultPlaceholderIndex;
        boolean isLoaded = false;
        if (currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[currentSceneIndex];
            CAAppOpenAdMediationDetails appOpenAdDetails = scene.appOpenAdDetails;

            // A null or empty network list leaves isLoaded false, and so does an out-of-range
            // default index.
            if (appOpenAdDetails.networkList != null && appOpenAdDetails.networkList.length > 0) {

                for (int i = 0; i < appOpenAdDetails.networkList.length; i++) {
                    CAAdNetworkIdsModel adNetworkIdsModel = appOpenAdDetails.networkList[i];
                    // Entries whose id maps to AdNetworkName.EMPTY are skipped without a table
                    // lookup. Other entries are found by their hash key, and a key with no
                    // registered network yields null and is passed over.
                    if (CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY) {
                        AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                        if (adNetwork != null) {
                            if (adNetwork.isAdAvailable(PlaceholderName.Default)) {
                                isLoaded = true;
                            }
                        }
                    }
                }
            }
        }
        return isLoaded;
    }



    /**
     * Same rule as the app-open check, applied to the scene's interactiveDetails: the default
     * placeholder index picks the scene, the network is asked about PlaceholderName.Default, and
     * any registered network with an ad makes the result true.
     */
    @Override
    public boolean isInteractiveAvailable() {
        int currentSceneIndex = placeholderDataSet.defaultPlaceholderIndex;
        boolean isLoaded = false;
        if (currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[currentSceneIndex];
            CAInteractivelMediationDetails interactivelMediationDetails = scene.interactiveDetails;

            if (interactivelMediationDetails.networkList != null && interactivelMediationDetails.networkList.length > 0) {

                for (int i = 0; i < interactivelMediationDetails.networkList.length; i++) {
                    CAAdNetworkIdsModel adNetworkIdsModel = interactivelMediationDetails.networkList[i];
                    if (CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY) {
                        AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                        if (adNetwork != null) {
                            if (adNetwork.isAdAvailable(PlaceholderName.Default)) {
                                isLoaded = true;
                            }
                        }
                    }
                }
            }
        }
        return isLoaded;


    }



    @Override
    public boolean isInterstitialAvailable(PlaceholderName placeholderName)
    {
        // Unlike the app-open and interactive checks, the scene here comes from the placeholder
        // itself. A network must also be initialized to count, and the search stops at the first
        // network in priority order that has an ad, logging which one it was.
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        boolean isLoaded = false;
        if (currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[currentSceneIndex];

            // A scene flagged as static interstitial is answered by isStaticInterstitialAvailable,
            // so its regular interstitial list is not consulted. The method also returns early
            // here without writing the final result log.
            if(scene.isStaticInterstitial()) // Static Interstitial
            {
                return isStaticInterstitialAvailable(placeholderName);
            }
            CAInterstitialMediationDetails details = scene.interstitialAndVideoDetails;

            if (details.networkList != null && details.networkList.length > 0) {

                for (int i = 0; i < details.networkList.length; i++) {
                    CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[i];
                    if (CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY) {
                        AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                        if (adNetwork != null && adNetwork.isInitialized()) {
                            if (adNetwork.isAdAvailable(placeholderName)) {
                                isLoaded = true;

                                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "isInterstitialAvailable", " PlaceholderName " + placeholderName, "AdNetwork " + adNetwork.networkName);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Logs the final answer for every outcome that reaches this point, including an
        // out-of-range index, which yields false.
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "isInterstitialAvailable", "PlaceholderName " + placeholderName,  ""+isLoaded);
        return isLoaded;
    }

    @Override
    public boolean isRewardedInterstitialAvailable(PlaceholderName placeholderName)
    {
        // Same first-hit search as isInterstitialAvailable, over rewardedInterstitialAdDetails. A
        // null scene entry in scenesArray is tolerated and gives false rather than throwing.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        boolean isLoaded = false;
        if (placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[placeHolderIndex];
            if(scene != null)
            {
                CARewardedInterstitialMediationDetails details = scene.rewardedInterstitialAdDetails;
                if(details.networkList != null && details.networkList.length > 0)
                {
                    for (int i = 0; i < details.networkList.length; i++)
                    {
                        CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[i];
                        AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
                        if (adNetworkName != AdNetworkName.EMPTY)
                        {
                            AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                            if (adNetwork != null && adNetwork.isInitialized())
                            {
                                if (adNetwork.isAdAvailable(placeholderName))
                                {
                                    isLoaded = true;
                                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), " PlaceholderName " + placeholderName,  "AdNetwork " + adNetwork.networkName);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "PlaceholderName " + placeholderName,  ""+isLoaded);
        return isLoaded;
    }

    @Override
    public boolean isRewardedVideoAvailable(PlaceholderName placeholderName)
    {
        // Searches rewardedVideoDetails in priority order and stops at the first initialized
        // network with an ad for this placeholder.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);

        boolean isLoaded = false;
        if (placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[placeHolderIndex];
            CARewardedVideoMediationDetails details = scene.rewardedVideoDetails;
            if (details.networkList != null && details.networkList.length > 0) {

                for (int i = 0; i < details.networkList.length; i++) {
                    CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[i];
                    // This loop looks up every entry's hash key without filtering ids that map to
                    // AdNetworkName.EMPTY. A key with no registered network just yields null and
                    // is passed over.
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());

                    if (adNetwork != null && adNetwork.isInitialized()) {
                        if (adNetwork.isAdAvailable(placeholderName)) {
                            isLoaded = true;
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "isRewardedVideoAvailable", " PlaceholderName " + placeholderName,  "AdNetwork " + adNetwork.networkName);
                            break;
                        }

                    }

                }
            }
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "isRewardedVideoAvailable", "PlaceholderName " + placeholderName,  ""+isLoaded);
        return isLoaded;
    }

    @Override
    public boolean isStaticInterstitialAvailable(PlaceholderName placeholderName)
    {
        // Also reached from isInterstitialAvailable when the scene is flagged static. The search
        // tolerates a null scene entry, skips EMPTY ids and uninitialized networks, and stops at
        // the first network with an ad.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);

        boolean isLoaded = false;
        if (placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene  = scenesArray[placeHolderIndex];
            if(scene != null) {
                CAStaticInterstitialMediationDetails details = scene.staticInterstitialDetails;
                if (details.networkList != null && details.networkList.length > 0) {
                    for (int i = 0; i < details.networkList.length; i++) {
                        CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[i];
                        AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
                        if (adNetworkName != AdNetworkName.EMPTY) {
                            AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                            if (adNetwork != null && adNetwork.isInitialized()) {
                                if (adNetwork.isAdAvailable(placeholderName)) {
                                    isLoaded = true;
                                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), " PlaceholderName " + placeholderName, "AdNetwork " + adNetwork.networkName);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "PlaceholderName " + placeholderName,  ""+isLoaded);
        return isLoaded;
    }


    /**
     * Moves to the next ad network of the scene for the given format and requests an ad from it,
     * or reports the load failure once the list is exhausted.
     */
    public final void loadNextNetwork(AdFormat adFormat, PlaceholderName loadedForPlaceholderName, CAScene currentScene)
    {
        // The placeholder index is written onto the next network so its later success or failure
        // callback can find this scene again through loadedForPlaceholderIndex.
        int placeHolderIndex = getPlaceholderIndex(loadedForPlaceholderName);
        // A format outside the branches below keeps index 0 and this empty model. Whether or not
        // the lookup finds a network, index 0 leads to onAdLoadFailedInSceneEvent, so such a call
        // ends the chain at once.
        CAAdNetworkIdsModel adNetworkIdsModel = new CAAdNetworkIdsModel();
        int currentAdNetworkIndex = 0;
        int networksCount = 0;
        if (adFormat == AdFormat.REWARDED)
        {
            // Each format branch advances that format's saved count by one, wraps it modulo the
            // list length, and picks the entry at the new count. Example with 3 networks: count 0
            // becomes 1, 1 becomes 2, and 2 becomes 3 % 3 = 0. With a single network, 0 becomes 1
            // % 1 = 0 straight away. A null list throws here, and so does an empty one, because
            // the modulo divides by zero.
            int count = currentScene.rewardedVideoDetails.getCount();
            count+=1;
            int length = currentScene.rewardedVideoDetails.networkList.length;
            currentScene.rewardedVideoDetails.setCount(count % length);
            currentAdNetworkIndex = currentScene.rewardedVideoDetails.getCount();
            // networksCount is the last valid index. The count has already been reduced modulo the
            // length, so the range test further down is decided by whether the index is 0.
            networksCount = currentScene.rewardedVideoDetails.networkList.length - 1;
            adNetworkIdsModel = currentScene.rewardedVideoDetails.networkList[currentAdNetworkIndex];
            CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
        }
        else if(adFormat == AdFormat.REWARDEDINTERSTITIAL)
        {

            int count = currentScene.rewardedInterstitialAdDetails.getCount();
            count+=1;
            int length = currentScene.rewardedInterstitialAdDetails.networkList.length;
            currentScene.rewardedInterstitialAdDetails.setCount(count % length);
            currentAdNetworkIndex = currentScene.rewardedInterstitialAdDetails.getCount();
            networksCount = currentScene.rewardedInterstitialAdDetails.networkList.length - 1;
            adNetworkIdsModel = currentScene.rewardedInterstitialAdDetails.networkList[currentAdNetworkIndex];
            CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
        }
        else if(adFormat == AdFormat.INTERSTITIAL || adFormat == AdFormat.VIDEO)
        {

            int count = currentScene.interstitialAndVideoDetails.getCount();
            count+=1;
            int length = currentScene.interstitialAndVideoDetails.networkList.length;
            currentScene.interstitialAndVideoDetails.setCount(count % length);
            currentAdNetworkIndex = currentScene.interstitialAndVideoDetails.getCount();
            networksCount = currentScene.interstitialAndVideoDetails.networkList.length - 1;
            adNetworkIdsModel = currentScene.interstitialAndVideoDetails.networkList[currentAdNetworkIndex];
            AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
        }
        else if(adFormat == AdFormat.STATICINTERSTITIAL)
        {
            int count = currentScene.staticInterstitialDetails.getCount();
            count+=1;
            int length = currentScene.staticInterstitialDetails.networkList.length;
            currentScene.staticInterstitialDetails.setCount(count % length);
            currentAdNetworkIndex = currentScene.staticInterstitialDetails.getCount();
            networksCount = currentScene.staticInterstitialDetails.networkList.length - 1;
            adNetworkIdsModel = currentScene.staticInterstitialDetails.networkList[currentAdNetworkIndex];
            AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
        }
        else if(adFormat == AdFormat.APPOPENAD)
        {
            int count = currentScene.appOpenAdDetails.getCount();
            count+=1;
            int length = currentScene.appOpenAdDetails.networkList.length;
            currentScene.appOpenAdDetails.setCount(count % length);
            currentAdNetworkIndex = currentScene.appOpenAdDetails.getCount();
            networksCount = currentScene.appOpenAdDetails.networkList.length - 1;
            adNetworkIdsModel = currentScene.appOpenAdDetails.networkList[currentAdNetworkIndex];

        }
        // The chosen network is used only if it is registered, its id is not EMPTY and
        // initAdNetwork succeeds. Because of the && order, initAdNetwork is only tried for a
        // registered, non-EMPTY entry.
        AdNetwork nextAdNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
        if(nextAdNetwork != null && CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY && initAdNetwork(nextAdNetwork))
        {
            long diff = secondsSince(nextAdNetwork.requestTime);
            // Index 0 means the count wrapped around, so every entry after the first has been
            // tried. The scene-level failure is then reported instead of starting the list over.
            if(currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0)
            {
                // If the network already holds an ad for this placeholder, success goes straight
                // to DraviZa.Instance() and no new request is made.
                if(nextAdNetwork.isAdAvailable(loadedForPlaceholderName))
                {
                    nextAdNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                    DraviZa.Instance().onAdLoadSuccess(nextAdNetwork, nextAdNetwork.format);
                }
                else
                {
                    // A network still in the Requested state is left alone, and its own callback
                    // continues the chain. Otherwise it is bound to the placeholder, marked
                    // Requested and stamped in seconds before requestAd, so the 2-second checks in
                    // the load methods can time it.
                    if(nextAdNetwork.isAdLoaded != RequestState.Requested)
                    {
                        nextAdNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                        nextAdNetwork.loadedForPlaceholderName = loadedForPlaceholderName;
                        if(adFormat == AdFormat.NATIVE || adFormat == AdFormat.ICONAD || adFormat == AdFormat.BANNER)
                            nextAdNetwork.shownForPlaceholder = loadedForPlaceholderName;
                        nextAdNetwork.isAdLoaded = RequestState.Requested ;
                        nextAdNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        nextAdNetwork.requestAd(loadedForPlaceholderName);
                    }
                }
            }
            else
            {
                 DraviZa.Instance().onAdLoadFailedInSceneEvent(adFormat,placeHolderIndex, loadedForPlaceholderName);
            }
        }
        else
        {
            // An unusable entry is skipped through retryLoad, which re-enters this method and
            // advances the count again. Example with 3 networks where entries 1 and 2 are
            // unregistered: count 0 goes to 1 (skipped), then 2 (skipped), then 0, and that third
            // pass reports the scene failure. Each pass moves the count, so the recursion is
            // bounded by the list length.
            if(currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), "adNetwork is null or ids not available");
                retryLoad(adFormat, loadedForPlaceholderName);
            }
            else
            {
                DraviZa.Instance().onAdLoadFailedInSceneEvent(adFormat,placeHolderIndex, loadedForPlaceholderName);
            }

        }

    }

    /**
     * Resolves the scene from the placeholder again and continues failover through
     * loadNextNetwork. An index outside scenesArray ends the chain with no failure event.
     */
    public final void retryLoad(AdFormat adFormat, PlaceholderName loadedForPlaceholderName)
    {
        int placeHolderIndex = getPlaceholderIndex(loadedForPlaceholderName);
        if (placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
            loadNextNetwork(adFormat, loadedForPlaceholderName, scenesArray[placeHolderIndex]);
    }

    /**
     * App-open counterpart of loadNextNetwork. It advances appOpenAdDetails' count with
     * wrap-around and, when the chosen entry is unusable, calls itself directly rather than going
     * through retryLoad. Reaching index 0 reports an APPOPENAD failure for the scene.
     */
    public final void loadAppOpenAdFailover(CAScene currentScene,PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        int currentAdNetworkIndex = currentScene.appOpenAdDetails.getCount();
        currentAdNetworkIndex+=1;
        int length = currentScene.appOpenAdDetails.networkList.length;
        currentScene.appOpenAdDetails.setCount(currentAdNetworkIndex % length);
        currentAdNetworkIndex = currentScene.appOpenAdDetails.getCount();
        int networksCount = currentScene.appOpenAdDetails.networkList.length - 1;
        CAAdNetworkIdsModel adNetworkIdsModel = currentScene.appOpenAdDetails.networkList[currentAdNetworkIndex];

        AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
        if(adNetwork != null && CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY && initAdNetwork(adNetwork))
        {
            if (currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0) {

                // A request goes out only when the network is neither Completed nor Requested. In
                // those two states the existing ad or the pending callback is relied on, and no
                // duplicate request is made.
                if(adNetwork.isAdLoaded != RequestState.Completed && adNetwork.isAdLoaded != RequestState.Requested)
                {
                    adNetwork.shownForSceneIndex = placeHolderIndex;
                    adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                    adNetwork.loadedForPlaceholderName = placeholderName;
                    adNetwork.requestAdWithPlaceHolderName(placeholderName,orientation);
                }

                // The attempt is recorded through CAAdnetworkUtils even when the state check above
                // skipped the request. The last argument is true when this entry is the final one
                // in the list.
                CAAdnetworkUtils.saveAdNetworkRequest(adNetwork, currentScene.isSessionStart(), currentAdNetworkIndex == networksCount);
            }


            else
            {
                DraviZa.Instance().onAdLoadFailedInSceneEvent(AdFormat.APPOPENAD,placeHolderIndex, placeholderName);

            }
        }
        else
        {
            // Same skip-and-advance rule as loadNextNetwork: unusable entries are passed over by
            // recursion until the count wraps to 0, which reports the scene failure and logs the
            // entry that could not be used.
            if (currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAppOpenAdLoadFailed", "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null");
                loadAppOpenAdFailover(currentScene,placeholderName, orientation);
            }
            else
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAppOpenAdLoadFailed", "Failed to call show ad failover adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null");
                DraviZa.Instance().onAdLoadFailedInSceneEvent(AdFormat.APPOPENAD,placeHolderIndex, placeholderName);

            }
        }

    }

    @Override
    public void loadAppOpenAds(PlaceholderName placeholderName, UIInterfaceOrientation orientation)
    {
        // Starts the app-open chain at the top of the list. The app-open path uses the
        // banner-named fields: showAppOpenAds sets bannerLoadPending while an app-open ad is
        // shown, and here bannerShowing marks a load parked for loadPendingAppOpenAds.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[placeHolderIndex];
            // appOpenAdShowTime is in milliseconds, so 2*1000 is a 2-second window. Example: a
            // load arriving 1500 ms after showAppOpenAds is parked with its placeholder and
            // orientation, while one arriving at 2500 ms goes ahead.
            if (bannerLoadPending && ((System.currentTimeMillis() - appOpenAdShowTime) < (2*1000)))
            {

                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadAppOpenAd", "Adding in pending", "because ad is in show state");
                bannerShowing = true;
                appOpenAdLoadPendingPlaceholderName = placeholderName;
                appOpenAdLoadPendingOrientation = orientation;
            }
            else
            {

                CAAppOpenAdMediationDetails currentMediationDetails = scene.appOpenAdDetails;
                if (currentMediationDetails.networkList != null && currentMediationDetails.networkList.length != 0)
                {
                    AdNetwork currentAdNetwork = currentMediationDetails.loadedAdNetwork;
                    // A network that has an ad available and is bound to a placeholder (index >= 0)
                    // counts as loaded, and no new request is made.
                    if(currentAdNetwork != null && currentAdNetwork.isAdAvailable(placeholderName) && currentAdNetwork.loadedForPlaceholderIndex >= 0)
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadAppOpenAd", "Already loaded", "");
                        return;
                    }

                    // Resetting the count to 0 makes each fresh load start at the highest-priority
                    // network, and failover walks forward from there.
                    currentMediationDetails.setCount(0);
                    CAAppOpenAdMediationDetails appOpenAdMediationDetails =  scene.appOpenAdDetails;
                    int currentAdNetworkIndex = appOpenAdMediationDetails.getCount();
                    CAAdNetworkIdsModel adNetworkIdsModel = appOpenAdMediationDetails.networkList[currentAdNetworkIndex];
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null && initAdNetwork(adNetwork))
                    {
                        // The DraviZa network is always asked again. Other networks are skipped
                        // when their ad is already completed or a request is pending.
                        if(AdNetworkName.DRAVIZA == adNetwork.networkName || (adNetwork.isAdLoaded != RequestState.Completed && adNetwork.isAdLoaded != RequestState.Requested))
                        {

                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.loadedForPlaceholderName = placeholderName;
                            adNetwork.requestAdWithPlaceHolderName(placeholderName,orientation);
                        }
                    }
                    else
                    {
                        // An unusable first entry hands over to loadAppOpenAdFailover. That method
                        // advances the count before choosing an entry, so it resumes at index 1.
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadAppOpenAd", "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null or not initialized");
                        loadAppOpenAdFailover(scene,placeholderName, orientation);
                    }

                }
            }
        }
    }

    @Override
    public void loadInterstitial(PlaceholderName placeholderName)
    {
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[placeHolderIndex];
            // Static-interstitial scenes go to loadStaticInterstitial before the pending check, so
            // that path uses the static-interstitial pending fields rather than the interstitial
            // ones.
            if(scene.isStaticInterstitial())
            {
                loadStaticInterstitial(placeholderName);
                return;
            }
            // interstitialShowTime is in milliseconds. Example: a load 1200 ms after
            // showInterstitial set the flag is stored in interstitialPendingPlaceholderName, and
            // loadPendingInterstitial replays it later.
            if( interstitialShowing && ((System.currentTimeMillis() - interstitialShowTime) < (2*1000)))
            {

                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadInterstitial", "Adding in pending", "because ad is in show state");
                interstitialLoadPending = true;
                interstitialPendingPlaceholderName = placeholderName;
            }
            else
            {

                CAInterstitialMediationDetails currentMediationDetails = scene.interstitialAndVideoDetails;
                if (currentMediationDetails.networkList != null && currentMediationDetails.networkList.length != 0)
                {
                    AdNetwork currentAdNetwork = currentMediationDetails.loadedAdNetwork;
                    // A network already recorded as loaded for this format, still holding an ad
                    // and bound to a placeholder, ends the call. onAdLoadFailed sets
                    // loadedForPlaceholderIndex to -1, so a network that has failed does not pass
                    // this check.
                    if(currentAdNetwork != null && currentAdNetwork.isAdAvailable(placeholderName) && currentAdNetwork.loadedForPlaceholderIndex >= 0)
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadInterstitial", "Already loaded", "");
                        return;
                    }

                    CAInterstitialMediationDetails details  = scene.interstitialAndVideoDetails;
                    // The count is not reset here, so a load resumes from the entry the count last
                    // pointed at. showInterstitial resets it to 0 after a successful show.
                    int currentAdNetworkIndex = details.getCount();
                    CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[currentAdNetworkIndex];
                    AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null && initAdNetwork(adNetwork))
                    {

                        // requestTime is in seconds. Example: requested at 1000 and checked at
                        // 1003, diff is 3 > 2, so the open request is abandoned as Failed, its
                        // stamp cleared, and failover moves on. A requestTime of 0 gives a diff of
                        // 0 and does not time out.
                        long diff = secondsSince(adNetwork.requestTime);
                        if(adNetwork.isAdLoaded == RequestState.Requested && diff > 2)
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                            adNetwork.isAdLoaded = RequestState.Failed;
                            adNetwork.requestTime = 0;
                            loadNextNetwork(AdFormat.INTERSTITIAL, placeholderName, scene);
                            return;
                        }

                        // An ad already cached on this network for the placeholder is reported as
                        // success at once, and the request timer is cleared.
                        if (adNetwork.isAdAvailable(placeholderName))
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadInterstitial", "Already loaded", "");
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.requestTime = 0;
                            DraviZa.Instance().onAdLoadSuccess(adNetwork, adNetwork.format);
                            return;
                        }
                        // A fresh request is flagged as a session start rather than a failover and
                        // stamped before requestAd. A request already in flight is not duplicated.
                        if(adNetwork.isAdLoaded != RequestState.Requested)
                        {
                            adNetwork.isFailOver = false;
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.isSessionStart = true;
                            adNetwork.loadedForPlaceholderName = placeholderName;
                            adNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            adNetwork.isAdLoaded = RequestState.Requested;
                            adNetwork.requestAd(placeholderName);
                        }

                    }
                    else
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadInterstitial", "Failed to call request ad adNetwork = " + adNetworkName.name(), "adNetwork is null or not initialized");

                        // retryLoad advances past this unusable entry through loadNextNetwork,
                        // which may end in a scene failure if the list wraps.
                        retryLoad(AdFormat.INTERSTITIAL, placeholderName);
                    }
                }
            }

        }

    }

    @Override
    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener DraviZaNativeListener)
    {
        // Native loads are serialized by isNativeAdLoading, so a call while one is in progress
        // does nothing. In this file the flag is cleared only when the four-argument
        // onNativeLoadFailed reaches the end of the list. The listener is passed through to the
        // network's loadNativeAd and, on exhaustion, receives onNativeAdLoadFailed.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        if(!isNativeAdLoading && !isHideAds && placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[placeHolderIndex];
            CANativeMediationDetails nativeDetails = scene.nativeDetails;

            if(nativeDetails.networkList == null || nativeDetails.networkList.length == 0)
                return;
            // Each native load starts from the top-priority entry.
            nativeDetails.setCount(0);
            int currentAdNetworkIndex = nativeDetails.getCount();

            CAAdNetworkIdsModel adNetworkIdsModel = nativeDetails.networkList[currentAdNetworkIndex];
            AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());

            if (adNetwork != null && initAdNetwork(adNetwork))
            {

                long diff = secondsSince(adNetwork.requestTime);
                // Unlike the other load paths, this timeout does not look at isAdLoaded. Any
                // non-zero requestTime more than 2 seconds old sends the load to the next native
                // network. onNativeLoadFailed resolves the scene again and advances the count from
                // 0 to 1.
                if(diff > 2)
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                    adNetwork.isAdLoaded = RequestState.Failed;
                    adNetwork.requestTime = 0;
                    onNativeLoadFailed(placeholderName, activity, DraviZaNativeListener);
                    return;
                }

                // The flag is raised only when a request is about to be made by this method. The
                // early return above leaves it as it was.
                isNativeAdLoading = true;
                adNetwork.shownForSceneIndex = placeHolderIndex;
                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                adNetwork.loadedForPlaceholderName = placeholderName;
                scene.setSessionStart(true);
                scene.setSessionStart(false);
                adNetwork.isFailOver = false;
                adNetwork.isSessionStart = true;
                adNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                adNetwork.loadNativeAd(placeholderName, activity, DraviZaNativeListener);
            }
            else
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null");
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), " ad ids not available");

                onNativeLoadFailed(placeholderName, activity, DraviZaNativeListener);
            }

        }

    }




    @Override
    public void loadRewardedInterstitial(PlaceholderName placeholderName)
    {
        // Follows the interstitial pattern with three differences: the count is reset to 0, there
        // is no 2-second timeout, and requestTime is not stamped. A network that already has an ad
        // reports success at once, and one in the Completed or Requested state is not asked again.
        int placeHolderIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[placeHolderIndex];
            // rewardedInterstitialShowTime is in milliseconds, so a load within 2000 ms of a show
            // is parked for loadPendingAppRewardedInterstitial instead of running now.
            if(rewardedInterstitialShowing && ((System.currentTimeMillis() - rewardedInterstitialShowTime) < (2*1000)))
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadInterstitial", "Adding in pending", "because ad is in show state");
                rewardedInterstitialLoadPending = true;
                rewardedInterstitialLoadPendingPlaceholderName = placeholderName;
            }
            else
            {
                CARewardedInterstitialMediationDetails currentMediationDetails = scene.rewardedInterstitialAdDetails;
                if (currentMediationDetails.networkList != null && currentMediationDetails.networkList.length != 0)
                {
                    AdNetwork currentAdNetwork =  currentMediationDetails.loadedAdNetwork;
                    if(currentAdNetwork != null && currentAdNetwork.isAdAvailable(placeholderName) && currentAdNetwork.loadedForPlaceholderIndex >= 0)
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedInterstitial", "Already loaded", "");
                        return;
                    }

                    scene.rewardedInterstitialAdDetails.setCount(0);
                    currentMediationDetails  = scene.rewardedInterstitialAdDetails;
                    int currentAdNetworkIndex = currentMediationDetails.getCount();
                    CAAdNetworkIdsModel adNetworkIdsModel = currentMediationDetails.networkList[currentAdNetworkIndex];
                    AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null && initAdNetwork(adNetwork))
                    {
                        if (adNetwork.isAdAvailable(placeholderName))
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedInterstitial", "Already loaded", "");
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.requestTime = 0;
                            DraviZa.Instance().onAdLoadSuccess(adNetwork, adNetwork.format);
                            return;
                        }
                        RequestState state = adNetwork.isAdLoaded;

                        if(state != RequestState.Completed && state != RequestState.Requested)
                        {
                            adNetwork.isFailOver = false;
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.isSessionStart = true;
                            adNetwork.loadedForPlaceholderName = placeholderName;
                            adNetwork.isAdLoaded = RequestState.Requested;
                            adNetwork.requestAd(placeholderName);
                        }

                    }
                    else
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedInterstitial", "Failed to call request ad adNetwork = " + adNetworkName.name(), "adNetwork is null or not initialized");
                        retryLoad(AdFormat.REWARDEDINTERSTITIAL, placeholderName);
                    }
                }
            }

        }

    }

    @Override
    public void loadRewardedVideo(PlaceholderName placeholderName)
    {

        // The pending check runs before the placeholder is resolved. A load made while a rewarded
        // ad is showing is therefore parked even for a placeholder with no scene, and the index
        // check happens when loadPendingRewarded replays it.
        if( rewardedShowing  && ((System.currentTimeMillis() - rewardedShowTime) < (2*1000)))
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedVideo", "Adding in pending", "because ad is in show state");
            rewardedLoadPending = true;
            rewardedPendingPlaceholderName = placeholderName;
        }
        else
        {
            int placeHolderIndex = getPlaceholderIndex(placeholderName);
            if(placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
            {
                CAScene scene = scenesArray[placeHolderIndex];
                CARewardedVideoMediationDetails currentMediationDetails =  scene.rewardedVideoDetails;
                if (currentMediationDetails.networkList != null && currentMediationDetails.networkList.length != 0)
                {
                    AdNetwork currentAdNetwork =  currentMediationDetails.loadedAdNetwork;
                    if(currentAdNetwork != null && currentAdNetwork.isAdAvailable(placeholderName) && currentAdNetwork.loadedForPlaceholderIndex >= 0)
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedVideo", "Already loaded", "");
                        return;
                    }

                    // The count is not reset, so the load resumes where failover last stopped.
                    // showRewardedVideo sets it back to 0 after a successful show.
                    CAAdNetworkIdsModel adNetworkIdsModel = currentMediationDetails.networkList[currentMediationDetails.getCount()];
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null && initAdNetwork(adNetwork))
                    {
                        long diff = secondsSince(adNetwork.requestTime);

                        // Example: a request stamped at 500 and checked at 503 is more than 2
                        // seconds old, so it is marked Failed, its stamp cleared, and
                        // loadNextNetwork tries the next rewarded network.
                        if(adNetwork.isAdLoaded == RequestState.Requested && diff > 2)
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                            adNetwork.isAdLoaded = RequestState.Failed;
                            adNetwork.requestTime = 0;
                            loadNextNetwork(AdFormat.REWARDED, placeholderName, scene);
                            return;
                        }

                        if (adNetwork.isAdAvailable(placeholderName) )
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedVideo", "Already loaded", "");
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.requestTime = 0;
                            DraviZa.Instance().onAdLoadSuccess(adNetwork, adNetwork.format);
                            return;
                        }
                        RequestState state = adNetwork.isAdLoaded;
                        // Only the Requested state blocks a new request. A Completed network that
                        // no longer has an ad available is requested again.
                        if(state != RequestState.Requested)
                        {
                            adNetwork.isSessionStart = true;
                            adNetwork.isFailOver = false;
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.loadedForPlaceholderName = placeholderName;
                            adNetwork.isAdLoaded = RequestState.Requested;
                            adNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            adNetwork.requestAd(placeholderName);
                        }

                    }
                    else
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadRewardedVideo", "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), "adNetwork is null or not initialized");
                        retryLoad(AdFormat.REWARDED, placeholderName);
                    }
                }
            }

        }

    }


    @Override
    public void loadStaticInterstitial(PlaceholderName placeholderName)
    {

        // The same 2-second parking as the other formats, with the time test written first.
        // loadPendingStaticInterstitial replays the stored placeholder.
        if(  ((System.currentTimeMillis() - staticInterstitialShowTime) < (2*1000)) && staticInterstitialShowing )
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadStaticInterstitial", "Adding in pending", "because ad is in show state");
            staticInterstitialLoadPending = true;
            staticInterstitialPendingPlaceholderName = placeholderName;
        }
        else
        {
            int placeHolderIndex = getPlaceholderIndex(placeholderName);
            if(!isHideAds && placeHolderIndex >= 0 && placeHolderIndex < scenesArray.length)
            {
                CAScene scene = scenesArray[placeHolderIndex];
                CAStaticInterstitialMediationDetails currentMediationDetails  = scene.staticInterstitialDetails;
                if (currentMediationDetails.networkList != null && currentMediationDetails.networkList.length != 0)
                {
                    AdNetwork currentAdNetwork = currentMediationDetails.loadedAdNetwork;
                    if(currentAdNetwork != null && currentAdNetwork.isAdAvailable(placeholderName) && currentAdNetwork.loadedForPlaceholderIndex >= 0)
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadStaticInterstitial", "Already loaded", "");
                        return;
                    }

                    // Each static load starts from the top entry. Timeout, already-available and
                    // request handling mirror loadRewardedVideo, with STATICINTERSTITIAL used for
                    // failover.
                    currentMediationDetails.setCount(0);
                    CAAdNetworkIdsModel adNetworkIdsModel = currentMediationDetails.networkList[currentMediationDetails.getCount()];
                    AdNetworkName adNetworkName = CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID);
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null && initAdNetwork(adNetwork))
                    {
                        long diff = secondsSince(adNetwork.requestTime);

                        if(adNetwork.isAdLoaded == RequestState.Requested && diff > 2)
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                            adNetwork.isAdLoaded = RequestState.Failed;
                            adNetwork.requestTime = 0;
                            loadNextNetwork(AdFormat.STATICINTERSTITIAL, placeholderName, scene);
                            return;
                        }

                        if (adNetwork.isAdAvailable(placeholderName) )
                        {
                            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadstaticInterstitial", "Already loaded", "");
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.requestTime = 0;
                            DraviZa.Instance().onAdLoadSuccess(adNetwork, adNetwork.format);
                            return;
                        }
                        RequestState state = adNetwork.isAdLoaded;
                        if(state != RequestState.Requested)
                        {
                            adNetwork.isSessionStart = true;
                            adNetwork.isFailOver = false;
                            adNetwork.loadedForPlaceholderIndex = placeHolderIndex;
                            adNetwork.loadedForPlaceholderName = placeholderName;
                            adNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            adNetwork.requestAd(placeholderName);
                        }

                    }
                    else
                    {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "loadStaticInterstitial", "Failed to call request ad adNetwork = " + adNetworkName.name(), "adNetwork is null or not initialized");
                        // retryLoad advances past this unusable entry through loadNextNetwork.
                        retryLoad(AdFormat.STATICINTERSTITIAL, placeholderName);
                    }
                }
            }

        }

    }


    /**
     * Called when an ad network was not able to load the ad.
     * The sdk then tries to load the ad from the next ad network.
     */

    @Override
    public void onAdLoadFailed(AdNetwork adNetwork)
    {
        if(adNetwork == null)
            return;

        // Only these five formats fail over here. Banners and native ads have their own failure
        // handlers below, and any other format is left untouched.
        if((adNetwork.format == AdFormat.REWARDED) || (adNetwork.format == AdFormat.INTERSTITIAL) || (adNetwork.format == AdFormat.VIDEO) || (adNetwork.format == AdFormat.STATICINTERSTITIAL) || (adNetwork.format == AdFormat.APPOPENAD))
        {
            // Clearing requestTime stops the 2-second checks from counting the failed request.
            adNetwork.requestTime = 0;
            // The index is read before it is reset to -1. The reset keeps the already-loaded
            // checks in the load methods from treating this network as holding an ad for the
            // scene.
            int currentSceneIndex = adNetwork.loadedForPlaceholderIndex;
            adNetwork.loadedForPlaceholderIndex = -1; //Reset
            if(currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
            {
                CAScene scene = scenesArray[currentSceneIndex];
                // loadedForPlaceholderName was set when the request was made, and it tells
                // loadNextNetwork which placeholder the chain serves.
                loadNextNetwork(adNetwork.format, adNetwork.loadedForPlaceholderName, scene);
            }


        }
    }



    @Override
    public void loadPendingAppOpenAds() {
        // Runs when an app-open show ends. It clears the in-show marker first, so the replayed
        // loadAppOpenAds passes its check instead of parking the load again, and then replays any
        // load parked in the meantime with its saved placeholder and orientation.
        bannerLoadPending = false;
        if (bannerShowing) {
            bannerShowing = false;

            loadAppOpenAds(appOpenAdLoadPendingPlaceholderName, appOpenAdLoadPendingOrientation);
        }
    }

    @Override
    public void loadPendingAppRewardedInterstitial() {
        // Clearing rewardedInterstitialShowing first lets the replayed loadRewardedInterstitial
        // pass its own 2-second check instead of parking the request again. The pending flag is
        // cleared before the replay so it is consumed once.
        rewardedInterstitialShowing = false;
        if (rewardedInterstitialLoadPending) {
            rewardedInterstitialLoadPending = false;
            loadRewardedInterstitial(rewardedInterstitialLoadPendingPlaceholderName);


        }
    }

    @Override
    public void loadPendingInterstitial() {
        // Same order as the other pending replays: the showing flag is dropped, then a parked
        // load, if any, is consumed and rerun with its stored placeholder.
        interstitialShowing = false;
        if (interstitialLoadPending) {
            interstitialLoadPending = false;
            loadInterstitial(interstitialPendingPlaceholderName);


        }
    }

    @Override
    public void loadPendingRewarded() {
        // The rewarded load is replayed only when one was parked. loadRewardedVideo resolves the
        // stored placeholder at that point.
        rewardedShowing = false;
        if (rewardedLoadPending) {
            rewardedLoadPending = false;
            loadRewardedVideo(rewardedPendingPlaceholderName);


        }
    }

    @Override
    public void loadPendingStaticInterstitial() {
        // Static interstitial replay. Its pending state is separate from the regular interstitial,
        // which matches loadInterstitial routing static scenes before any pending check.
        staticInterstitialShowing = false;
        if (staticInterstitialLoadPending) {
            staticInterstitialLoadPending = false;
            loadStaticInterstitial(staticInterstitialPendingPlaceholderName);
        }
    }


    @Override
    public void onBannerLoadFailed(AdNetworkName adNetworkName, Activity activity, CAMediatedBannerView bannerView)
    {

        // Banner failover starts from the network the view returns. Without that network or an
        // Activity there is nothing to retry with, so the call ends without notifying anyone.
        AdNetwork currentAdNetwork = bannerView.getAdNetwork();
        if(currentAdNetwork == null || activity == null)
            return;

        currentAdNetwork.requestTime = 0;

        // The scene comes from the network's loadedForPlaceholderIndex, which showBanner and
        // showBannerNetwork set when they load a network into the view.
        int currentSceneIndex = currentAdNetwork.loadedForPlaceholderIndex;
        if(currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            // Removes the key built from the failed network's name and the view's hash code, then
            // showBannerNetwork moves to the next entry for the same view.
            bannerAdNetworksObjHashTable.remove(adNetworkName+""+bannerView.getHashCode());
            showBannerNetwork(currentAdNetwork.loadedForPlaceholderName, scene, activity,  bannerView);

        }
    }




    /**
     * Native failover step. It advances nativeDetails' count with wrap-around and loads the next
     * entry with the same Activity and listener. Example with 2 networks: a failure at index 0
     * moves to 1 and loads it, and a failure at 1 wraps to 0, clears isNativeAdLoading and calls
     * onNativeAdLoadFailed. A null or empty list throws at the modulo step.
     */
    public void onNativeLoadFailed(PlaceholderName placeholderName, CAScene scene, Activity activity, DraviZaNativeListener DraviZaNativeListener)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        int currentAdNetworkIndex = scene.nativeDetails.getCount();
        currentAdNetworkIndex += 1;

        CANativeMediationDetails details = scene.nativeDetails;
        int length = details.networkList.length;

        currentAdNetworkIndex = currentAdNetworkIndex % length;
        scene.nativeDetails.setCount(currentAdNetworkIndex);
        currentAdNetworkIndex = scene.nativeDetails.getCount();
        int networksCount =    scene.nativeDetails.networkList.length - 1;

        AdNetwork adNetwork = null;
        CAAdNetworkIdsModel adNetworkIdsModel = null;

        adNetworkIdsModel = scene.nativeDetails.networkList[currentAdNetworkIndex];
        adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());

        if (adNetwork != null && CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY && initAdNetwork(adNetwork))
        {
            long diff = secondsSince(adNetwork.requestTime);


            // A stale request on the chosen network, stamped more than 2 seconds ago, marks it
            // Failed and recurses through the three-argument overload, which skips one more entry.
            if(diff > 2)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                adNetwork.isAdLoaded = RequestState.Failed;
                adNetwork.requestTime = 0;
                onNativeLoadFailed(placeholderName, activity, DraviZaNativeListener);
                return;
            }

            // A usable entry past index 0 is bound to this scene and placeholder, stamped, and
            // asked for its native ad. Index 0 means the list wrapped, so nothing is loaded and
            // the chain ends.
            if(currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0)
            {
                adNetwork.shownForSceneIndex = currentSceneIndex;
                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.loadedForPlaceholderIndex = currentSceneIndex;
                adNetwork.requestTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                adNetwork.loadNativeAd(placeholderName, activity, DraviZaNativeListener);
            }
            else
            {
                isNativeAdLoading = false;
                adNetwork.shownForPlaceholder = placeholderName;
                // The last network is unbound (index -1), and the listener, when present, hears
                // that the whole list failed.
                adNetwork.loadedForPlaceholderIndex = -1;
                if(DraviZaNativeListener != null)
                    DraviZaNativeListener.onNativeAdLoadFailed();
            }

        }
        else
        {
            // Unregistered, EMPTY or uninitialized entries are skipped by recursion until the
            // count wraps to 0. At that point only the flag and the listener are touched, because
            // there may be no network object to update.
            if(currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0)
            {
                if(adNetwork != null)
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is not initialized");
                else
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Failed to call request ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null or ad ids not available");

                onNativeLoadFailed(placeholderName, activity, DraviZaNativeListener);
            }
            else
            {
                isNativeAdLoading = false;
                if(DraviZaNativeListener != null)
                    DraviZaNativeListener.onNativeAdLoadFailed();
            }

        }


    }

    @Override
    public void showAppOpenAds(PlaceholderName placeholderName, Activity activity) {

        // This method checks both bounds of the index. The show marker and the app-open
        // pending flag are set before each showAd attempt.
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if (!isHideAds && currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length) {
            // The walk below is in list order and stops at the first network for which showAd
            // returns true. The load count is not reset on success.
            CAScene scene = scenesArray[currentSceneIndex];
            CAAdNetworkIdsModel[] adNetworkIdsModelList = scene.appOpenAdDetails.networkList;

            if (adNetworkIdsModelList == null || adNetworkIdsModelList.length <= 0) {


                return;
            }
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for placeholder " + placeholderName, "");
            scene.setSessionStart(true);
            int length = scene.appOpenAdDetails.networkList.length;
            for (int i = 0; i < length; i++) {
                CAAppOpenAdMediationDetails details = scene.appOpenAdDetails;
                // When skipFirst is set and isFirst() reports the first ad, the whole call returns
                // and nothing is shown. It does not move on to another network.
                if (details.skipFirst && details.isFirst()) {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showAppOpenAWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                    return;
                }
                CAAdNetworkIdsModel adNetworkIdsModel = scene.appOpenAdDetails.networkList[i];

                if (CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY) {
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if (adNetwork != null) {
                        // Only the last entry in the list is marked isFailOver before its attempt.
                        if (i == length - 1)
                            adNetwork.isFailOver = true;
                        appOpenAdShowTime = System.currentTimeMillis();
                        bannerLoadPending = true;
                        boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity);
                        if (isAdLoading)
                            break;
                    }
                }
            }
        }
    }


    @Override
    public void showBanner(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerView)
    {
        // Starts banner mediation at the top of the list. Banner instances come from
        // adNetworkFactory.getBannerInstance rather than adNetworksObjHashTable, and request
        // timing is kept per network name in bannerTimeStamp rather than in requestTime. Nothing
        // happens without an Activity and a view.
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length && activity != null && bannerView != null)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            if (scene == null)
                return;
            CABannerMediationDetails details = scene.bannerDetails;

            if (details.networkList == null || details.networkList.length == 0) {

                return;
            }
            details.setCount(0);


            CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[details.getCount()];
            AdNetwork adNetwork = adNetworkFactory.getBannerInstance(adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), adNetworkIdsModel);
            if (adNetwork != null && initAdNetwork(adNetwork)) {


                // Example: a banner stamp of 500 seen at 503 is 3 seconds old, so the network is
                // marked Failed, its stamp reset to 0 and loadBannerFallback moves to entry 1. A
                // stamp of 0 reads as 0 seconds and passes.
                long diff = secondsSince(getBannerTimeStamp(adNetwork.networkName));
                if(diff > 2)
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                    adNetwork.isAdLoaded = RequestState.Failed;
                    adNetwork.requestTime = 0;
                    bannerTimeStamp.put(adNetwork.networkName, 0L);
                    loadBannerFallback(placeholderName, activity, bannerView);
                    return;
                }

                // canLoadBanner is checked after the timeout test. When the view refuses, nothing
                // is registered or requested.
                boolean canLoadBanner = bannerView.canLoadBanner(placeholderName);
                if(!canLoadBanner)
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showBanner", "Banner is already visible for placeholder ", "" + placeholderName.name());
                    return;
                }

                // The network is registered under the id model's string and the view's hash code,
                // then set on the view before loadBanner. onBannerLoadFailed later starts from
                // bannerView.getAdNetwork().
                bannerAdNetworksObjHashTable.put(adNetworkIdsModel+""+bannerView.getHashCode(), adNetwork);
                bannerView.setAdNetwork(adNetwork, placeholderName);
                adNetwork.shownForSceneIndex = currentSceneIndex;
                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.loadedForPlaceholderIndex = currentSceneIndex;
                adNetwork.loadedForPlaceholderName = placeholderName;
                scene.setSessionStart(true);
                scene.setSessionStart(false);
                adNetwork.isFailOver = false;
                adNetwork.isSessionStart = true;


                // The stamp goes in just before loadBanner. A later showBanner for the same
                // network name more than 2 seconds on, with the stamp still set, treats this
                // request as timed out.
                bannerTimeStamp.put(adNetwork.networkName, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
                adNetwork.loadBanner(activity, bannerView, scene.bannerDetails.size);
            } else {
                if(adNetwork != null)
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showBanner", "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), "adNetwork is not initialized");
                else
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showBanner", "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), "adNetwork is null or ad ids not available");

                // An uninitialized or unregistered first entry falls through to
                // loadBannerFallback, which advances to index 1 for the same view.
                loadBannerFallback(placeholderName, activity, bannerView);
            }
        }
    }

    @Override
    public void showInteractive(PlaceholderName placeholderName, Activity activity)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        // Returns when ads are hidden or the index is outside the scene array.
        if(isHideAds || currentSceneIndex < 0 || currentSceneIndex >= scenesArray.length)
            return;
        // Same priority walk as showAppOpenAds, over interactiveDetails. No show time or pending
        // flag is stamped, so loads are never parked because of an interactive show.
        CAScene scene = scenesArray[currentSceneIndex];
        CAAdNetworkIdsModel[] adNetworkIdsModelList = scene.interactiveDetails.networkList;

        if ( adNetworkIdsModelList == null || adNetworkIdsModelList.length <= 0   )
        {

            return;
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for placeholder " + placeholderName, "");
        scene.setSessionStart(true);
        int length = scene.interactiveDetails.networkList.length;
        for(int i = 0; i < length; i++)
        {
            CAInteractivelMediationDetails details   = scene.interactiveDetails;
            if (details.skipFirst && details.isFirst())
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showInteractiveWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                return;
            }
            CAAdNetworkIdsModel adNetworkIdsModel =  scene.interactiveDetails.networkList[i];

            if (CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY)
            {
                AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                if(adNetwork != null)
                {
                    if (i == length  - 1 )
                        adNetwork.isFailOver = true;




                    boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity  );
                    if(isAdLoading)
                    {
                        break;
                    }
                }
            }
        }

    }
    /**
     * Shows the ad of the first network, in the scene's priority order, that can show one.
     */

    @Override
    public void showInterstitial(PlaceholderName placeholderName, Activity activity)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            // Static scenes are handed to showStaticInterstitial, as loadInterstitial does, so the
            // two paths stay on the same list.
            if(scene.isStaticInterstitial())
            {
                showStaticInterstitial(placeholderName,activity);
                return;
            }
            CAAdNetworkIdsModel[] adNetworkHolderList = scene.interstitialAndVideoDetails.networkList;
            if (adNetworkHolderList == null || adNetworkHolderList.length <= 0)
                return;

            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for placeholder " + placeholderName, "");
            scene.setSessionStart(true);

            int length = scene.interstitialAndVideoDetails.networkList.length;

            for(int i = 0; i < length; i++)
            {
                CAInterstitialMediationDetails details = scene.interstitialAndVideoDetails;
                if (details.skipFirst && details.isFirst())
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showInterstitialWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                    return;
                }
                CAAdNetworkIdsModel adNetworkIdsModel = scene.interstitialAndVideoDetails.networkList[i];
                if ( CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY)
                {
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if(adNetwork != null)
                    {
                        // Clearing requestTime keeps the next load's 2-second check from counting
                        // this network's old request.
                        adNetwork.requestTime = 0;
                        if(i == length  - 1)
                            adNetwork.isFailOver = true;
                        // The show time and flag are set before each showAd, so a loadInterstitial
                        // arriving within the next 2 seconds is parked for
                        // loadPendingInterstitial.
                        interstitialShowTime = System.currentTimeMillis();
                        interstitialShowing = true;
                        boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity);
                        if(isAdLoading)
                        {
                            // After a successful show the count returns to 0. The next
                            // loadInterstitial does not reset it, so this makes that load start
                            // from the top network.
                            scene.interstitialAndVideoDetails.setCount(0);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the ad of the first network, in the scene's priority order, that can show one.
     */

    @Override
    public void showRewardedInterstitial(PlaceholderName placeholderName, Activity activity)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            CAAdNetworkIdsModel[] adNetworkHolderList = scene.rewardedInterstitialAdDetails.networkList;
            if (adNetworkHolderList == null || adNetworkHolderList.length <= 0)
                return;

            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for placeholder " + placeholderName, "");
            scene.setSessionStart(true);
            int length =  scene.rewardedInterstitialAdDetails.networkList.length;
            for(int i = 0; i < length; i++)
            {
                CARewardedInterstitialMediationDetails details = scene.rewardedInterstitialAdDetails;
                if (details.skipFirst && details.isFirst())
                {

                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showRewardedInterstitialWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                    return;
                }
                CAAdNetworkIdsModel adNetworkIdsModel = scene.rewardedInterstitialAdDetails.networkList[i];
                if ( CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY)
                {
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if(adNetwork != null)
                    {
                        // requestTime is cleared before the show, matching the other show methods.
                        // The show time and flag set next make a rewarded interstitial load within
                        // 2 seconds park for loadPendingAppRewardedInterstitial.
                        adNetwork.requestTime = 0;
                        if(i == scene.rewardedInterstitialAdDetails.networkList.length  - 1)
                            adNetwork.isFailOver = true;
                        rewardedInterstitialShowTime = System.currentTimeMillis();
                        rewardedInterstitialShowing = true;
                        boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity);
                        if(isAdLoading)
                            break;
                    }
                }


            }




        }
    }

    /**
     * Shows the ad of the first network, in the scene's priority order, that can show one.
     */

    @Override
    public void showRewardedVideo(PlaceholderName placeholderName, Activity activity)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        // Unlike the other show methods, this one does not test isHideAds. placeholderName.name()
        // in the log throws on a null placeholder only if the index check passed.
        if(currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            CAAdNetworkIdsModel[] adNetworkHolderList = scene.rewardedVideoDetails.networkList;
            if (adNetworkHolderList == null || adNetworkHolderList.length <= 0)
                return;

            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(),"called for placeholder " + placeholderName.name(), "");
            scene.setSessionStart(true);

            int length =  scene.rewardedVideoDetails.networkList.length;
            for(int i = 0; i < length; i++)
            {
                CARewardedVideoMediationDetails details = scene.rewardedVideoDetails;
                if (details.skipFirst && details.isFirst())
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showRewardedVideoWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                    return;
                }
                CAAdNetworkIdsModel adNetworkIdsModel = scene.rewardedVideoDetails.networkList[i];

                if ( CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY)
                {
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if(adNetwork != null)
                    {
                        adNetwork.requestTime = 0;

                        if(i == scene.rewardedVideoDetails.networkList.length  - 1)
                            adNetwork.isFailOver = true;
                        // A rewarded load within 2 seconds of this stamp is parked in
                        // rewardedPendingPlaceholderName.
                        rewardedShowTime = System.currentTimeMillis();
                        rewardedShowing = true;
                        boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity);
                        if(isAdLoading) {
                            // Resetting the count on success makes the next loadRewardedVideo,
                            // which resumes from the saved count, start at the top network.
                            scene.rewardedVideoDetails.setCount(0);
                            break;
                        }
                    }
                }

            }


        }
    }

    /**
     * Shows the ad of the first network, in the scene's priority order, that can show one.
     */

    @Override
    public void showStaticInterstitial(PlaceholderName placeholderName, Activity activity)
    {
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if(!isHideAds && currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            CAAdNetworkIdsModel[] adNetworkHolderList = scene.staticInterstitialDetails.networkList;
            if (adNetworkHolderList == null || adNetworkHolderList.length <= 0)
                return;

            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for placeholder " + placeholderName, "");
            scene.setSessionStart(true);
            int length = scene.staticInterstitialDetails.networkList.length;
            for(int i = 0; i < length; i++)
            {
                CAStaticInterstitialMediationDetails details = scene.staticInterstitialDetails;
                if (details.skipFirst && details.isFirst())
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "showInterstitialWithPriority", "skipping Ad due to skip first is true and is first Ad", "");
                    return;
                }
                CAAdNetworkIdsModel adNetworkIdsModel = scene.staticInterstitialDetails.networkList[i];
                if ( CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY )
                {
                    AdNetwork adNetwork = adNetworksObjHashTable.get(adNetworkIdsModel.getHashKey());
                    if(adNetwork != null)
                    {
                        adNetwork.requestTime = 0;
                        if(i == scene.staticInterstitialDetails.networkList.length  - 1)
                            adNetwork.isFailOver = true;
                        // These stamps drive the staticInterstitial pending check in
                        // loadStaticInterstitial. The count is left as it is, and
                        // loadStaticInterstitial resets it anyway.
                        staticInterstitialShowTime = System.currentTimeMillis();
                        staticInterstitialShowing = true;
                        boolean isAdLoading = showAd(adNetworkIdsModel, currentSceneIndex, placeholderName, activity);
                        if(isAdLoading) {
                            break;
                        }

                    }
                }

            }


        }
    }


    public void onNativeLoadFailed(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener DraviZaNativeListener)
    {
        // Resolves the scene from the placeholder and continues the native failover. An
        // out-of-range index ends it with no listener call and isNativeAdLoading left as it was.
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        if(currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            onNativeLoadFailed(placeholderName, scene, activity, DraviZaNativeListener);
        }
    }

    @Override
    public void onNativeLoadFailed(AdNetwork adNetwork, Activity activity, DraviZaNativeListener DraviZaNativeListener)
    {
        // Failure callback entry for native networks. Other formats are ignored, the network's
        // request timer is cleared, and failover continues in the scene recorded on the network.
        if(adNetwork == null)
            return;

        if(adNetwork.format != AdFormat.NATIVE)
            return;



        int currentSceneIndex = adNetwork.loadedForPlaceholderIndex;
        adNetwork.requestTime = 0;
        if(currentSceneIndex >= 0 && currentSceneIndex < scenesArray.length)
        {
            CAScene scene = scenesArray[currentSceneIndex];
            onNativeLoadFailed(adNetwork.loadedForPlaceholderName, scene, activity, DraviZaNativeListener);
        }
    }

    /**
     * Seconds elapsed since the given timestamp (in seconds), or 0 when no timestamp is set.
     */
    public final long secondsSince(long timestamp) {
        if (timestamp == 0)
            return 0;
        // Example: a timestamp of 1000 with the clock at 1003500 ms gives 1003 - 1000 = 3 seconds.
        // Callers must pass seconds, since a millisecond value would give a large negative result
        // and never exceed 2.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - timestamp;
        return seconds;
    }


    public final void loadBannerFallback(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerView) {

        // Resolves the scene for the placeholder and advances banner failover by one entry. An
        // out-of-range index ends the chain with no listener call.
        int index = getPlaceholderIndex(placeholderName);
        if (index >= 0 && index < scenesArray.length) {
            CAScene scene = scenesArray[index];
            showBannerNetwork(placeholderName, scene, activity, bannerView);
        }

    }


    public final void showBannerNetwork(PlaceholderName placeholderName, CAScene scene, Activity activity, CAMediatedBannerView bannerView) {

        // Banner failover step. It advances bannerDetails' count with wrap-around and loads the
        // chosen network's banner into the same view. When the count wraps to 0 the view's
        // listener hears the failure and the view goes back to IDLE. Unusable or timed-out entries
        // recurse through loadBannerFallback, which calls this method again.
        int currentSceneIndex = getPlaceholderIndex(placeholderName);
        CABannerMediationDetails details = scene.bannerDetails;
        int currentAdNetworkIndex = details.getCount();
        currentAdNetworkIndex = currentAdNetworkIndex + 1;
        currentAdNetworkIndex = currentAdNetworkIndex % details.networkList.length;
        details.setCount(currentAdNetworkIndex);



        currentAdNetworkIndex = details.getCount();
        int networksCount = details.networkList.length - 1;
        CAAdNetworkIdsModel adNetworkIdsModel = details.networkList[currentAdNetworkIndex];
        AdNetwork adNetwork = adNetworkFactory.getBannerInstance(adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID), adNetworkIdsModel);

        if (adNetwork != null && CAAdNetworkIdsModel.fromInteger(adNetworkIdsModel.adID) != AdNetworkName.EMPTY && initAdNetwork(adNetwork)) {


            long diff = secondsSince(getBannerTimeStamp(adNetwork.networkName));
            // A stale stamp on the chosen network, older than 2 seconds, marks it Failed, resets
            // its stamp and skips to the next entry. requestTime is not touched here.
            if(diff > 2)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "Ad failed to Load Forcefully after 2 Seconds", adNetwork.networkName.name());
                adNetwork.isAdLoaded = RequestState.Failed;
                bannerTimeStamp.put(adNetwork.networkName, 0L);
                loadBannerFallback(placeholderName, activity, bannerView);
                return;
            }



            // The network is registered before the range test, so the entry reached at wrap-around
            // is registered too, even though it is not loaded.
            bannerAdNetworksObjHashTable.put(adNetworkIdsModel+""+bannerView.getHashCode(), adNetwork);
            if (currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0) {


                bannerView.setAdNetwork(adNetwork, placeholderName);
                adNetwork.shownForSceneIndex = currentSceneIndex;
                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.loadedForPlaceholderIndex = currentSceneIndex;
                adNetwork.loadedForPlaceholderName = placeholderName;
                bannerTimeStamp.put(adNetwork.networkName, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
                adNetwork.loadBanner(activity, bannerView, details.size);

            } else {

                // At wrap-around the top entry is not loaded again: it is unbound with index -1.
                // When the view has a listener, the stamp is cleared, the view set IDLE and
                // onBannerAdFailToShowEvent fired. Without a listener nothing is reported.
                adNetwork.loadedForPlaceholderIndex = -1;
                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.loadedForPlaceholderName = placeholderName;
                if(bannerView.getBannerListener() != null)
                {
                    CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onAdLoadFailed", "getBannerListener().onBannerAdFailToShowEvent()", "");
                    bannerTimeStamp.put(adNetwork.networkName, 0L);
                    bannerView.setBannerState(BannerState.IDLE);
                    bannerView.getBannerListener().onBannerAdFailToShowEvent();
                }


            }
        } else {



            // An unusable entry past index 0 is skipped through loadBannerFallback. At wrap-around
            // only the listener, if present, is told, with no state reset, because the chosen
            // entry may have no network object.
            if (currentAdNetworkIndex <= networksCount && currentAdNetworkIndex != 0) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onBannerLoadFailed", "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), "adNetwork is null");
                CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onBannerLoadFailed", "Failed to call show ad adNetwork = " + adNetworkIdsModel.fromInteger(adNetworkIdsModel.adID).name(), " ad ids not available");
                loadBannerFallback(placeholderName, activity, bannerView);
            } else {
                if (bannerView.getBannerListener() != null)
                    bannerView.getBannerListener().onBannerAdFailToShowEvent();
            }

        }


    }
}

/*
 * Keeps the session's ad network objects and the scene configuration, and routes banner, icon,
 * show, load, click, close and failure events between them. Placeholders resolve to indices in
 * scenesArray through placeholderDataSet, with a default index as fallback. Network objects sit in
 * a Hashtable keyed by each config's hash key, and name-based lookups match keys by a
 * value-plus-underscore prefix. initialize must run after scenesArray is set: it builds that table
 * from every scene's format lists and initializes the networks, or hands the scenes to RTBManager
 * when RTB is on. Show calls stamp a network with the scene and placeholder it serves, and the
 * event callbacks read that stamp to record impressions and clicks against the scene, then clear
 * it.
 */
package com.draviza.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.draviza.mediation.autoMediation.RTBManager;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.AdNetworkNameBanner;
import com.draviza.mediation.constants.DraviZaShowAdMechanism;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.UIInterfaceOrientation;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.listeners.DraviZaIconListener;
import com.draviza.mediation.models.CAAdNetworkIdsModel;
import com.draviza.mediation.models.CABannerMediationDetails;
import com.draviza.mediation.models.CAIconAdMediationDetails;
import com.draviza.mediation.models.CANativeMediationDetails;
import com.draviza.mediation.models.CAScene;
import com.draviza.mediation.models.PlaceholderDataSet;
import com.draviza.mediation.nativeads.CANativeAdView;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.draviza.mediation.networking.ServerConfig;
import com.draviza.sdk.iconads.IconAdView;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;

public class MediationManager {

    public boolean isNativeAdLoading = false;
    public String listenerObjectName = "";

    //Adnetworks
    public Hashtable<String,AdNetwork> adNetworksObjHashTable = new Hashtable<>();
    public Hashtable<String,AdNetwork> bannerAdNetworksObjHashTable = new Hashtable<>();
    /**
     * Builds network instances per format; initialize calls its setupAdNetworkIDs before any table
     * is built.
     */
    public AdNetworkFactory adNetworkFactory = new AdNetworkFactory();

    /**
     * When true, the custom banner and icon show paths and the consoli static interstitial check
     * refuse to run, and createAdNetworkHashTable skips most formats.
     */
    public boolean isHideAds = false;

    public boolean isCOPPA = false;

    /**
     * Selects the RTBManager path in initialize instead of building and initializing the network
     * table here.
     */
    public boolean isRTB = false;

    /**
     * Passed to every network initialize call, both the eager ones in initializeAdNetworks and the
     * lazy one in initAdNetwork.
     */
    public boolean userConsent = true;

    /**
     * Holds the placeholder-to-scene index map and the default index that getPlaceholderIndex,
     * loadAdMobBanner and loadRewardAdForRTB fall back on.
     */
    public PlaceholderDataSet placeholderDataSet = new PlaceholderDataSet();
    /**
     * One entry per scene, addressed by placeholder index; it must be assigned before initialize,
     * since createAdNetworkHashTable reads its length directly.
     */
    public CAScene[] scenesArray;

    public PlaceholderName appOpenAdLoadPendingPlaceholderName;
    public PlaceholderName interstitialPendingPlaceholderName;
    public PlaceholderName staticInterstitialPendingPlaceholderName;
    public PlaceholderName rewardedPendingPlaceholderName;
    public PlaceholderName rewardedInterstitialLoadPendingPlaceholderName;
    /**
     * Keyed by network name; onBannerAdShown writes 0 for the network that just showed.
     */
    public HashMap <AdNetworkName,Long> bannerTimeStamp = new HashMap<>();

    public long interstitialShowTime = 0;
    public long staticInterstitialShowTime = 0;
    public long rewardedShowTime = 0;
    public long appOpenAdShowTime = 0;
    public long rewardedInterstitialShowTime = 0;

    public boolean interstitialShowing = false;
    public boolean interstitialLoadPending = false;
    public UIInterfaceOrientation appOpenAdLoadPendingOrientation = UIInterfaceOrientation.ORIENTATION_PORTRAIT;

    public boolean bannerLoadPending = false;
    public boolean bannerShowing = false;

    public boolean rewardedInterstitialShowing = false;
    public boolean rewardedInterstitialLoadPending = false;

    public boolean staticInterstitialShowing = false;
    public boolean staticInterstitialLoadPending = false;
    public boolean rewardedShowing = false;
    public boolean rewardedLoadPending = false;

    /**
     * Matches any table key that starts with the name's value plus an underscore; the underscore
     * keeps a value of 5 from matching a key that starts with 50_. Only the first match in
     * Hashtable iteration order is used, and that order is not defined, so two entries sharing a
     * prefix make the choice arbitrary. Callers check the result for null to detect an absent
     * network.
     */
    public final AdNetwork getAdNetworkByPrefix(AdNetworkName adNetworkPrefix)
    {
        String prefix = adNetworkPrefix.getValue() + "_";

        String found = "";
        for (String keyStr:adNetworksObjHashTable.keySet()) {
            if (keyStr.startsWith(prefix)) {
                found = keyStr;
                break;
            }
        }

        return adNetworksObjHashTable.get(found);
    }

    /**
     * Hands the test device id to the first AdMob network present, trying interstitial, then
     * rewarded video, then banner; only one network receives it, since each hit returns.
     */
    public void addAdmobTestDevice(String strConnectedDevice)
    {
        AdNetwork admobAdnetwork = getAdNetworkByPrefix(AdNetworkName.ADMOBINTERSTITIAL);
        if(admobAdnetwork != null)
        {
            admobAdnetwork.addAdmobTestDevice(strConnectedDevice);
            return;
        }

        admobAdnetwork = getAdNetworkByPrefix(AdNetworkName.ADMOBREWARDEDVIDEO);
        if(admobAdnetwork != null)
        {
            admobAdnetwork.addAdmobTestDevice(strConnectedDevice);
            return;
        }

        admobAdnetwork = getAdNetworkByPrefix(AdNetworkName.ADMOBBANNER);
        if(admobAdnetwork != null)
        {
            admobAdnetwork.addAdmobTestDevice(strConnectedDevice);
        }
    }

    /**
     * Resolves a placeholder to its scene index, falling back to the default index when the
     * placeholder is unmapped, mapped to null, or mapped to a negative number. Example:
     * sceneIndices maps the placeholder to -1 and defaultPlaceholderIndex is 2, so 2 is returned.
     * The result can still be negative if the default itself is, so callers check index >= 0
     * before indexing scenesArray.
     */
    public final int getPlaceholderIndex(PlaceholderName placeholderName){

        int placeholderIndex = -1;
        if(placeholderDataSet.sceneIndices.containsKey(placeholderName)) {
            Integer mValue = placeholderDataSet.sceneIndices.get(placeholderName);
            if(mValue != null)
            {
                placeholderIndex = mValue;
            }
        }
        if(placeholderIndex <0){
            placeholderIndex = placeholderDataSet.defaultPlaceholderIndex;
        }
        return placeholderIndex;
    }

    /**
     * Loads an AdMob banner into the view, initializing the network on first use through
     * initAdNetwork. The shown and loaded indices are set to the default placeholder index, not
     * the index of the passed placeholder, while shownForPlaceholder records the placeholder
     * itself; onAdShowSuccess and onAdClick later use shownForSceneIndex to pick the scene for
     * impression and click records.
     */
    public final void loadAdMobBanner(PlaceholderName placeholderName ,CAScene scene,Activity activity,CAMediatedBannerView bannerView) {
        int placeholderIndex = placeholderDataSet.defaultPlaceholderIndex;
        AdNetwork adNetwork = getAdNetworkFromHashTable(AdNetworkName.ADMOBBANNER);

        if (adNetwork != null && initAdNetwork(adNetwork)) {
            bannerView.setAdNetwork(adNetwork,placeholderName);
            adNetwork.shownForSceneIndex = placeholderIndex;
            adNetwork.shownForPlaceholder = placeholderName;
            adNetwork.loadedForPlaceholderIndex = placeholderIndex;
            // Raises and lowers the scene's session flag back to back, so the scene leaves this
            // call with the flag down.
            scene.setSessionStart(true);
            scene.setSessionStart(false);
            // Marks this as a fresh, non-failover request at session start, the two flags
            // saveAdNetworkRequest forwards.
            adNetwork.isFailOver = false;
            adNetwork.isSessionStart = true;
            // Banner size comes from the scene passed in, so that scene must hold bannerDetails.
            adNetwork.loadBanner(activity,bannerView,scene.bannerDetails.size);
        }else {
            // Reached when the network is absent or its initialize returned false, so adNetwork
            // may be null here. The failure goes to DraviZa and, when the view has a listener, to
            // the view as a fail-to-show event.
            DraviZa.Instance().onAdLoadFailed(adNetwork, AdFormat.BANNER);

            if(bannerView != null && bannerView.getBannerListener() != null){
                bannerView.getBannerListener().onBannerAdFailToShowEvent();
            }
        }
    }

    /**
     * Maps an enum constant to the constant of the same name in another enum type. A constant
     * named NONE maps to the first constant declared in the target type, since EnumSet iterates in
     * declaration order. Any other name must exist in the target, or Enum.valueOf throws
     * IllegalArgumentException.
     */
    public <F extends Enum<F>> F castByName(Enum<?> obj, Class<F> type) {
        if ("NONE".equals(obj.name())) {
            return EnumSet.allOf(type).iterator().next();
        }
        return Enum.valueOf(type, obj.name());
    }

    /**
     * Builds one network instance per distinct config hash key across all scenes and the native,
     * icon, rewarded interstitial, interstitial and video, static interstitial, app open,
     * interactive and rewarded video lists. A key already in the table is skipped, so a network
     * listed by several scenes is created once, by the first scene and format that lists it. Null
     * factory results are dropped. Banner configs are not read here.
     */
    public boolean createAdNetworkHashTable(){
        int count = scenesArray.length;
        for(int i=0; i<count; i++) {

            CAScene scene = scenesArray[i];

            // Native networks come from a native-specific factory method and only when the scene
            // enables native ads; the list formats below go in whenever their list is non-null.
            if(isHideAds == false && scene.nativeDetails.enabled && scene.nativeDetails.networkList != null) {

                for (CAAdNetworkIdsModel cAAdNetworkIds : scene.nativeDetails.networkList) {
                    //Adding NativeAds
                    AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);
                    if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {
                        AdNetwork adNetwork = adNetworkFactory.getNativeAdInstance(adNetworkName,cAAdNetworkIds);
                        if (adNetwork != null) {
                            adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(),adNetwork);
                        }
                    }
                }
            }

            // An icon scene carries a single config rather than a list; a null config adds
            // nothing.
            if(isHideAds == false && scene.iconAdDetails.enabled) {
                //             Adding IconAds
                CAAdNetworkIdsModel cAAdNetworkIds = scene.iconAdDetails.adConfig;
                if(cAAdNetworkIds != null && adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

                    AdNetwork adNetwork = adNetworkFactory.getIconAdInstance(CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID),cAAdNetworkIds);
                    if (adNetwork != null) {
                        adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(),adNetwork);
                    }
                }
            }
            
            if(isHideAds == false) {
                CAAdNetworkIdsModel[] adNetworkListRewardedInterstitia = scene.rewardedInterstitialAdDetails.networkList;

                if (adNetworkListRewardedInterstitia != null) {
                    for (CAAdNetworkIdsModel cAAdNetworkIds : adNetworkListRewardedInterstitia) {
                        AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);

                        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {
                            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(adNetworkName, cAAdNetworkIds);
                            if (adNetwork != null) {
                                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                            }
                        }
                    }
                }
            }

            if(isHideAds == false) {
                CAAdNetworkIdsModel[] videoAdNetworksList = scene.interstitialAndVideoDetails.networkList;

                if (videoAdNetworksList != null) {
                    for (CAAdNetworkIdsModel cAAdNetworkIds : videoAdNetworksList) {

                        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {
                            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID), cAAdNetworkIds);
                            if (adNetwork != null) {
                                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                            }
                        }
                    }
                }
            }

            if(isHideAds == false) {
                CAAdNetworkIdsModel[] staticInterAdNetworksList = scene.staticInterstitialDetails.networkList;

                if (staticInterAdNetworksList != null) {
                    for (CAAdNetworkIdsModel cAAdNetworkIds : staticInterAdNetworksList) {
                        AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);
                        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

                            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(adNetworkName, cAAdNetworkIds);
                            if (adNetwork != null) {
                                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                            }
                        }
                    }
                }
            }

            if(isHideAds == false) {
                CAAdNetworkIdsModel[] appOpneNetworksList = scene.appOpenAdDetails.networkList;

                if (appOpneNetworksList != null) {
                    for (CAAdNetworkIdsModel cAAdNetworkIds : appOpneNetworksList) {
                        AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);
                        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

                            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(adNetworkName, cAAdNetworkIds);
                            if (adNetwork != null) {
                                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                            }
                        }
                    }
                }
            }


            if(isHideAds == false) {
                CAAdNetworkIdsModel[] interactiveAdNetworksList = scene.interactiveDetails.networkList;

                if (interactiveAdNetworksList != null) {
                    for (CAAdNetworkIdsModel cAAdNetworkIds : interactiveAdNetworksList) {
                        AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);
                        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

                            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(adNetworkName, cAAdNetworkIds);
                            if (adNetwork != null) {
                                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                            }
                        }
                    }
                }
            }

            // Rewarded video has no isHideAds check, so its networks are created even when ads are
            // hidden.
            CAAdNetworkIdsModel[] rewardedAdNetworksList = scene.rewardedVideoDetails.networkList;

            if (rewardedAdNetworksList != null) {
                for (CAAdNetworkIdsModel cAAdNetworkIds : rewardedAdNetworksList) {
                    AdNetworkName adNetworkName =  CAAdNetworkIdsModel.fromInteger(cAAdNetworkIds.adID);
                    if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

                        AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(adNetworkName,cAAdNetworkIds);
                        if (adNetwork != null) {
                            adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
                        }
                    }
                }
            }
        }


        //Creating Draviza AdNetwork
        CAAdNetworkIdsModel cAAdNetworkIds = new CAAdNetworkIdsModel();
        // The DraviZa network is added after the scene loop whatever the scenes list, keyed the
        // same way as scene configs so the duplicate check applies; initializeAdNetworks refuses
        // to serve ads without it.
        cAAdNetworkIds.adID = String.valueOf(AdNetworkName.DRAVIZA.getValue());
        cAAdNetworkIds.createAdIds();

        if(adNetworksObjHashTable.containsKey(cAAdNetworkIds.getHashKey()) == false) {

            // The factory receives null ids for this network; the model built above only serves to
            // form the table key.
            AdNetwork adNetwork = adNetworkFactory.getAdNetworkInstance(AdNetworkName.DRAVIZA,null);
            if (adNetwork != null) {
                adNetworksObjHashTable.put(cAAdNetworkIds.getHashKey(), adNetwork);
            }
        }
        // Always true, so initialize always goes on to initializeAdNetworks on the non-RTB path.
        return true;
    }

    /**
     * Returns the scene's banner settings only when the index lies in [0, length) and the banner
     * details are present and enabled; null in every other case, including an unset scenesArray.
     */
    public CABannerMediationDetails getBannerAdMediationDetails(int index){
        CABannerMediationDetails bannerMediationDetails = null;
        if(scenesArray != null && index > -1 && index <scenesArray.length && scenesArray[index].bannerDetails != null) {
            if(scenesArray[index].bannerDetails.enabled){
                bannerMediationDetails = scenesArray[index].bannerDetails;
            }
        }
        return bannerMediationDetails;
    }
    /**
     * Same rule as the banner lookup, applied to the icon ad details.
     */
    public CAIconAdMediationDetails getIconAdMediationDetails(int index){
        CAIconAdMediationDetails bannerMediationDetails = null;
        if(scenesArray != null && index > -1 && index <scenesArray.length && scenesArray[index].iconAdDetails != null) {
            if(scenesArray[index].iconAdDetails.enabled){
                bannerMediationDetails = scenesArray[index].iconAdDetails;
            }
        }
        return bannerMediationDetails;
    }


    /**
     * Same rule as the banner lookup, applied to the native details.
     */
    public CANativeMediationDetails getNativeAdMediationDetails(int index){
        CANativeMediationDetails nativeAdMediationDetails = null;
        if(scenesArray != null && index > -1 && index <scenesArray.length && scenesArray[index].nativeDetails != null) {
            if(scenesArray[index].nativeDetails.enabled){
                nativeAdMediationDetails = scenesArray[index].nativeDetails;
            }
        }
        return nativeAdMediationDetails;
    }

    /**
     * True only when ads are not hidden and the placeholder resolves to a valid scene, in which
     * case the scene's own static interstitial flag decides.
     */
    public boolean getIfAdnetworkLoadForConsoliStaticInterstitial(PlaceholderName placeholderName){
        int index = getPlaceholderIndex(placeholderName);
        if(this.isHideAds == false && index >= 0 && index  < scenesArray.length) {
            return scenesArray[index].isStaticInterstitial();
        }
        return false;
    }

    /**
     * Sets up network ids, then takes one of two paths. With RTB on, the scenes go to RTBManager
     * and the method reports false, as no network table is built here. Otherwise it builds the
     * table and returns the result of initializeAdNetworks. The profiler is stopped only on the
     * paths that fall through to the final return.
     */
    public boolean initialize(){
        CodeProfiler codeProfiler = new CodeProfiler();
        codeProfiler.Start("MediationManager",DeviceUtils.getMethodName(),"");
        this.adNetworkFactory.setupAdNetworkIDs();
        if(isRTB){
            RTBManager.Instance().initialize(scenesArray);
        }
        else {
            if(createAdNetworkHashTable()){

                return initializeAdNetworks();
            }
        }

        codeProfiler.Stop("MediationManager",DeviceUtils.getMethodName(),"");
        return false;
    }


    /**
     * The DraviZa network is required, and without it ad serving is disabled for the session.
     * The other networks are optional and are initialized in this fixed order, with their own
     * results ignored. This returns true whenever the DraviZa network exists.
     */
    public boolean initializeAdNetworks(){
        // Reused below for each optional network name; the starting value is overwritten before
        // any read.
        AdNetworkName foundIn = AdNetworkName.EMPTY;

        // Lookups go by name prefix, so at most one instance per name is initialized here; any
        // other instance waits for initAdNetwork at show time.
        AdNetwork DraviZaAdnetwork =  getAdNetworkByPrefix(AdNetworkName.DRAVIZA);
        if(DraviZaAdnetwork == null) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), DeviceUtils.getMethodName(), "Ads serving is Disable for the session Because DraviZa AdsNetwork not Integrated", "");
            return false;
        }

        // Initialized before any optional network, with the activity DraviZa holds.
        DraviZaAdnetwork.initialize(userConsent ,DraviZa.Instance().getActivity());

        foundIn = AdNetworkName.CONSOLIADSREWARDEDVIDEO;
        AdNetwork network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.CONSOLIADSSTATICINTERSTITIAL;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBINTERSTITIAL;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBSTATICINTERSTITIAL;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBNATIVEAD;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBREWARDEDVIDEO;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBREWARDEDINTERSTITIAL;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        foundIn = AdNetworkName.ADMOBAPPOPENAD;
        network =  getAdNetworkByPrefix(foundIn);
        if(network != null) {
            network.initialize(userConsent, DraviZa.Instance().getActivity());
        }

        return true;
    }

    /**
     * Name-based lookup used by the event callbacks, with the same prefix matching as
     * getAdNetworkByPrefix.
     */
    public AdNetwork getAdNetworkFromHashTable(AdNetworkName adNetworkName) {
        return getAdNetworkByPrefix(adNetworkName);
    }

    /**
     * Null networks are ignored, so callers may pass a lookup result straight in.
     */
    public void changeAdNetworkLoadState(AdNetwork adNetwork, RequestState state) {
        if (adNetwork != null) {
            adNetwork.isAdLoaded = state;
        }
    }

    public boolean isAppOpenAdsAvailable(PlaceholderName p)
    {
        return false;
    }

    public boolean isInteractiveAvailable()
    {
        return false;
    }

    public boolean isInterstitialAvailable(PlaceholderName placeholderName)
    {
        return false;
    }

    public boolean isRewardedInterstitialAvailable(PlaceholderName placeholderName)
    {
        return false;
    }

    public boolean isStaticInterstitialAvailable(PlaceholderName placeholderName)
    {
        return false;
    }

    public boolean isRewardedVideoAvailable(PlaceholderName placeholderName)
    {
        return false;
    }

    public void loadRewardedVideo(PlaceholderName placeholderName)
    {
    }

    public void showRewardedVideo(PlaceholderName placeholderName, Activity activity)
    {
    }

    public void loadInterstitial(PlaceholderName placeholderName)
    {
    }

    public void showInterstitial(PlaceholderName placeholderName, Activity activity)
    {
    }

    public void loadRewardedInterstitial(PlaceholderName placeholderName)
    {
    }

    public void showRewardedInterstitial(PlaceholderName placeholderName,Activity activity)
    {
    }

    public void loadStaticInterstitial(PlaceholderName placeholderName)
    {
    }

    public void showStaticInterstitial(PlaceholderName placeholderName, Activity activity)
    {
    }

    public void showInteractive(PlaceholderName placeholderName,Activity activity)
    {
    }

    public void loadAppOpenAds(PlaceholderName placeholderName, UIInterfaceOrientation orientation) {
    }

    public void showAppOpenAds(PlaceholderName placeholderName, Activity activity) {
    }

    public void showBanner(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerView) {
    }

    /**
     * Shows a banner for a placeholder through AdMob only. The scene's banner list is scanned for
     * the AdMob id; failing that, the round-robin mechanism with an AdMob failover also leads to
     * AdMob. Both routes call loadAdMobBanner and return. An invalid scene or a scene with no
     * AdMob option ends in the listener's fail-to-show event.
     */
    public void showCustomBanner(PlaceholderName placeholderName, Activity activity, CAMediatedBannerView bannerView) {
        int index = getPlaceholderIndex(placeholderName);
        if(isHideAds == false && index >= 0 && scenesArray != null && index < scenesArray.length) {
            // A view that already shows a banner for this placeholder is left alone, and no
            // failure is sent to its listener.
            if(!bannerView.canLoadBanner(placeholderName)){
                CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "showBanner", "Banner is already visible for placeholder ", placeholderName.name());
                return;
            }

            CAScene scene = this.scenesArray[index];
            // Only the first matching entry matters, since loadAdMobBanner is called once and the
            // method returns.
            for (CAAdNetworkIdsModel cAAdNetworkIds : scene.bannerDetails.networkList) {
                // adID 28 identifies the AdMob banner network
                if(Objects.equals(cAAdNetworkIds.adID, String.valueOf(28))) {
                    loadAdMobBanner(placeholderName, scene, activity, bannerView);
                    return;
                }
            }

            // Checked only when no list entry matched.
            if(DraviZa.Instance().getShowAdMechanism() == DraviZaShowAdMechanism.RoundRobin && scene.bannerDetails.failOver == AdNetworkNameBanner.ADMOBBANNER) {
                loadAdMobBanner(placeholderName, scene, activity, bannerView);
                return;
            }

            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "showCustomBanner", "Error while showing custom banner", "ADMOBBANNER not found in scene");
        }else{
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), DeviceUtils.getMethodName(), "called for with wrong configration scene index : ", index + " isHideAds : " + isHideAds);
        }

        // Reached from both the no-AdMob log and the invalid-configuration branch; views without a
        // listener get no callback.
        if(bannerView != null && bannerView.getBannerListener() != null){
            bannerView.getBannerListener().onBannerAdFailToShowEvent();
        }
    }

    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener draviZaNativeListener) {
    }

    /**
     * Detaches the native ad view from the AdMob and Facebook native networks, each only if
     * present. The lookup goes through DraviZa's network list, not this class's table.
     */
    public void removeParentViews(CANativeAdView nativeAdView) {
        AdNetwork adNetwork = DraviZa.Instance().getFromAdNetworkList(AdNetworkName.ADMOBNATIVEAD);
        if (adNetwork != null) {
            adNetwork.removeAdMobView(nativeAdView);
        }

        adNetwork = DraviZa.Instance().getFromAdNetworkList(AdNetworkName.FACEBOOKNATIVE);
        if (adNetwork != null) {
            adNetwork.removeFacebookView(nativeAdView);
        }
    }

    /**
     * Returns the scene index the named network last loaded for, or -1 when no network with that
     * name is in the table.
     */
    public int getLoadedForPlaceholderIndex(AdNetworkName adNetworkName) {
        AdNetwork adNetwork = getAdNetworkFromHashTable(adNetworkName);

        if(adNetwork != null) {
            return adNetwork.loadedForPlaceholderIndex;
        }

        return -1;
    }
    /**
     * Clears the scene stamp so later callbacks for this network no longer attribute to that
     * scene. Banners and icon ads keep their failover flag; other formats have it cleared so the
     * next show starts as a non-failover attempt.
     */
    public void onAdClosed(AdNetwork adNetwork, AdFormat adFormat) {
        if(adNetwork == null ){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdClosed", "Start", "Adnetwork is null " + adNetwork);
            return;
        }else{
            adNetwork.shownForSceneIndex = -1;
            if(adFormat == AdFormat.BANNER || adFormat == AdFormat.ICONAD){
                //Do nothing
            }else {
                adNetwork.isFailOver = false;
            }
        }
    }
    /**
     * A refreshed banner counts as a new request, saved with session start and without failover,
     * before the impression. The network's timestamp is reset to 0 on every show, and
     * onAdShowSuccess records the impression, using the name as fallback when the object is null.
     */
    public void onBannerAdShown(AdNetworkName adNetworkName, AdNetwork adNetwork, boolean isRefresh) {
        if (adNetwork != null && isRefresh) {
            CAAdnetworkUtils.saveAdNetworkRequest(adNetwork, true, false);
        }
        if (adNetwork != null) {
            bannerTimeStamp.put(adNetwork.networkName,0L);
        }

        onAdShowSuccess(adNetworkName,adNetwork);
    }

    /**
     * Records an impression against the scene the network was stamped with at show time. With no
     * object passed, the network is looked up by name, and requestTime is reset to 0 only for a
     * passed object. Example: a network stamped with shownForSceneIndex 1 in a three-scene array
     * saves its impression through scene 1; an index of -1 only logs. The stamp is not cleared
     * here.
     */
    public void onAdShowSuccess(AdNetworkName adNetworkName, AdNetwork adNetworkObject) {
        AdNetwork adNetwork = null;
        if(adNetworkObject == null ){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdShowSuccess", "Start", "adNetworkObject is null and AdNetworkName is "+adNetworkName);
            adNetwork = getAdNetworkFromHashTable(adNetworkName);
        }else{
            adNetwork = adNetworkObject;
            adNetwork.requestTime = 0;
        }

        if(adNetwork == null ){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdShowSuccess", "Start", "Adnetwork is null " + adNetworkName);
            return;
        }
        if (adNetwork.shownForSceneIndex >=0 && adNetwork.shownForSceneIndex < this.scenesArray.length) {
            CAScene scene = this.scenesArray[adNetwork.shownForSceneIndex];
            // The flag is raised only around the save call and lowered again, so no later event on
            // this scene inherits it.
            scene.setSessionStart(true);
            CAAdnetworkUtils.saveAdNetworkImpression(adNetwork,scene.isSessionStart());
            scene.setSessionStart(false);
        }else{
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdShowSuccess", "Start", "shownForSceneIndex: " + adNetwork.shownForPlaceholder + " ld is out of range");
        }


    }

    /**
     * Records a click against the stamped scene, as onAdShowSuccess does for impressions. After
     * the click, non-banner formats, icon ads included, lose their scene stamp and failover flag,
     * so a second click falls into the out-of-range branch and is not saved. An out-of-range stamp
     * logs and changes nothing.
     */
    public void onAdClick(AdNetworkName adNetworkName, AdFormat adFormat,AdNetwork adNetworkObject) {
        AdNetwork adNetwork = null;
        if(adNetworkObject == null ){
            adNetwork = getAdNetworkFromHashTable(adNetworkName);
        }else{
            adNetwork = adNetworkObject;
        }

        if(adNetwork == null ){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdClick", "Start", "Adnetwork is null " + adNetworkName);
            return;
        }
        if (adNetwork.shownForSceneIndex >=0 && adNetwork.shownForSceneIndex < this.scenesArray.length) {
            CAScene scene = this.scenesArray[adNetwork.shownForSceneIndex];
            scene.setSessionStart(true);
            CAAdnetworkUtils.saveAdNetworkClick(adNetwork,scene.isSessionStart());
            scene.setSessionStart(false);
            if(adFormat == AdFormat.BANNER) {
                // dont change shownForSceneIndex in case of banner because it is required for impression update
            }else {
                adNetwork.shownForSceneIndex = -1;
                adNetwork.isFailOver = false;
            }
        }else{
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdClick", "Start", "shownForSceneIndex: " + adNetwork.shownForSceneIndex + " ld is out of range");
        }
    }

    /**
     * A refreshed icon ad counts as both a new request and an impression, each saved with the
     * session flag on and, for the request, no failover. Nothing happens when the icon network is
     * not in the table.
     */
    public void onIconAdRefresh() {
        AdNetwork adNetwork = getAdNetworkFromHashTable(AdNetworkName.CONSOLIADSICONAD);
        if (adNetwork != null) {
            CAAdnetworkUtils.saveAdNetworkRequest(adNetwork,true,false);
            CAAdnetworkUtils.saveAdNetworkImpression(adNetwork,true);
        }
    }

    public void onAdLoadFailed(AdNetwork adNetwork) {
    }

    public void onAppOpenAdLoadFailed(AdNetworkName adNetworkName, UIInterfaceOrientation orientation) {
    }

    public void onBannerLoadFailed(AdNetworkName adNetworkName, Activity activity, CAMediatedBannerView bannerView) {
    }

    public void onNativeLoadFailed(AdNetwork adNetwork, Activity activity, DraviZaNativeListener draviZaNativeListener) {
    }

    /**
     * Shows the network loaded for a config, stamping it with the scene index and placeholder
     * first, so the stamp is set even when the show fails. The show happens only for a valid
     * scene, an initialized network and a load state of Completed; the state then goes to Idle
     * whatever showAd returned, so a loaded ad is used at most once. Returns true only when the
     * network reports the ad shown.
     */
    public boolean showAd(CAAdNetworkIdsModel cAAdNetworkIdsModel, int shownForSceneIndex, PlaceholderName shownForPlaceholder, Activity activity){

    AdNetwork adNetwork = adNetworksObjHashTable.get(cAAdNetworkIdsModel.getHashKey());
    CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "showAd", "Start","");
    boolean isAdShown = false;
    boolean isRetryRequired = false;
    adNetwork.shownForPlaceholder = shownForPlaceholder;
    adNetwork.shownForSceneIndex = shownForSceneIndex;
    if(shownForSceneIndex >= 0 && shownForSceneIndex < scenesArray.length && adNetwork.isInitialized()) {
        boolean updateFailoverAgain = false;
        // Under the Priority mechanism the failover flag is lowered here and restored below, so
        // isRetryRequired reads false; under any other mechanism it equals the flag. Example: flag
        // true with Priority gives isRetryRequired false and the flag true again afterwards.
        if(adNetwork.isFailOver == true && DraviZa.Instance().getShowAdMechanism() == DraviZaShowAdMechanism.Priority ){
            adNetwork.isFailOver = false;
            updateFailoverAgain = true;
        }
        CAScene scene = scenesArray[shownForSceneIndex];
        boolean isSuccessBecauseOfSessionStart    = scene.isSessionStart();
        isRetryRequired = adNetwork.isFailOver;
        if(updateFailoverAgain && DraviZa.Instance().getShowAdMechanism() == DraviZaShowAdMechanism.Priority ){
            adNetwork.isFailOver = true;
        }

        // The scene's session flag is used up by this attempt whether or not the ad is loaded.
        scene.setSessionStart(false);

        if(RequestState.Completed == adNetwork.isAdLoaded) {
            isAdShown = adNetwork.showAd(activity);
            adNetwork.isAdLoaded = RequestState.Idle;
        }
    }

    if(!isAdShown){
        // Stays false when the scene index is out of range or the network is not initialized, so
        // those cases skip the cleanup.
        if(isRetryRequired) {

            ////Setting this to null so that in next request load is not considered completed for this scene
            if ((adNetwork.format == AdFormat.INTERSTITIAL || adNetwork.format == AdFormat.VIDEO) && adNetwork.loadedForPlaceholderIndex >=0) {
                scenesArray[adNetwork.loadedForPlaceholderIndex].interstitialAndVideoDetails.loadedAdNetwork = null;
            } else if (adNetwork.format == AdFormat.REWARDED && adNetwork.loadedForPlaceholderIndex >=0) {
                scenesArray[adNetwork.loadedForPlaceholderIndex].rewardedVideoDetails.loadedAdNetwork = null;
            } else if (adNetwork.format == AdFormat.STATICINTERSTITIAL && adNetwork.loadedForPlaceholderIndex >=0) {
                scenesArray[adNetwork.loadedForPlaceholderIndex].staticInterstitialDetails.loadedAdNetwork = null;
            } else if (adNetwork.format == AdFormat.APPOPENAD && adNetwork.loadedForPlaceholderIndex >=0) {
                scenesArray[adNetwork.loadedForPlaceholderIndex].appOpenAdDetails.loadedAdNetwork = null;
            }
        }

        // Every failed show is reported to DraviZa with the network's own format.
        DraviZa.Instance().onAdShowFailed(adNetwork,adNetwork.format);
    }
    CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "showAd", "End","");
    return isAdShown;
}

    /**
     * Handles a failed show for a named network. Only a network in failover mode sends the stats
     * report and the failed-to-show callback. Except for banners and icon ads, the stamp and
     * failover flag are then reset and the placeholder goes back to Default, so the next attempt
     * starts clean.
     */
    public void onAdShowFailed(AdNetworkName adNetworkName, AdFormat adFormat) {
        AdNetwork adNetwork = getAdNetworkFromHashTable(adNetworkName);

        if(adNetwork == null ){
            CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), "onAdShowFailed", "Start", "Adnetwork is null " + adNetworkName);
            return;
        }

        if(adNetwork.isFailOver) {
            ServerConfig.Instance().sendMediationStats(3);

            DraviZa.Instance().onAdFailedToShowCallback(adNetwork,adFormat);
        }
        if(adFormat == AdFormat.BANNER || adFormat == AdFormat.ICONAD){

        }else {
            adNetwork.shownForPlaceholder = PlaceholderName.Default;
            adNetwork.shownForSceneIndex = -1;
            adNetwork.isFailOver = false;
        }
    }

    public PlaceholderDataSet getPlaceholderDataSet(){
        return placeholderDataSet;
    }

    /**
     * Shows the icon ad configured for the placeholder's scene, initializing its network on first
     * use. The network is found by the config's exact hash key, not by prefix. Success stamps the
     * network with the placeholder and scene and marks a fresh, non-failover session request
     * before handing over the view; every failure path, including a disabled or out-of-range
     * scene, fires the listener's failed event when a listener exists.
     */
    public void showIconAd(PlaceholderName placeholderName, Activity activity,DraviZaIconListener draviZaIconListener, IconAdView bannerLayout, IconSize size){

        int index = getPlaceholderIndex(placeholderName);

        if(isHideAds == false && index >= 0 && index < scenesArray.length && scenesArray[index].iconAdDetails.enabled) {
            CAScene scene = scenesArray[index];

            CAAdNetworkIdsModel cAAdNetworkIds = scene.iconAdDetails.adConfig;
            AdNetworkName adNetworkName = cAAdNetworkIds == null ? AdNetworkName.EMPTY : CAAdNetworkIdsModel.fromInteger( cAAdNetworkIds.adID);
            AdNetwork adNetwork = cAAdNetworkIds == null ? null : adNetworksObjHashTable.get(cAAdNetworkIds.getHashKey());
            if (adNetwork != null && initAdNetwork(adNetwork)) {

                adNetwork.shownForPlaceholder = placeholderName;
                adNetwork.shownForSceneIndex = index;
                adNetwork.isFailOver = false;
                adNetwork.isSessionStart = true;
                adNetwork.showIconAd(activity,size,draviZaIconListener,bannerLayout);
                return;
            }else {
                // Logs the scene's configured ad type, since the network may be null here.
                CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(), DeviceUtils.getMethodName(), "adNetwork is null or not initialized", scene.iconAdDetails.adType.name());

                if(draviZaIconListener != null)
                {
                    draviZaIconListener.onIconAdFailedToShownEvent();
                }

                return;
            }
        }else{
            CALogManager.Instance().Log(CALogManager.LogType.INFO, "MediationManager", DeviceUtils.getMethodName(),"No Icon Ad Configuration Found for index ", index+"");
            if(draviZaIconListener != null)
            {
                draviZaIconListener.onIconAdFailedToShownEvent();
            }
        }

    }

    public void loadPendingStaticInterstitial()
    {

    }
    /**
     * Replaces the target scene's network list for the given format with a new array holding the
     * same elements from the RTB result, so the scene keeps its own array while sharing the model
     * objects. Interstitial, interactive and rewarded are handled; any other format is ignored, as
     * is a null scene. Only the rewarded case starts a load, through loadRewardAdForRTB.
     */
    public void onGetRTBSuccess(AdFormat adFormat, int scenIndex, CAScene scene) {
        if(scene == null)
            return;
        if(adFormat == AdFormat.INTERSTITIAL){
            int length = scene.interstitialAndVideoDetails.networkList.length;
            scenesArray[scenIndex].interstitialAndVideoDetails.networkList  = new CAAdNetworkIdsModel[length];
            for(int i =0; i<length; i++){

                scenesArray[scenIndex].interstitialAndVideoDetails.networkList [i] = scene.interstitialAndVideoDetails.networkList[i];
            }
        }
        else if(adFormat == AdFormat.INTERACTIVE){
            int length = scene.interactiveDetails.networkList.length;
            scenesArray[scenIndex].interactiveDetails.networkList  = new CAAdNetworkIdsModel[length];
            for(int i =0; i<length; i++){
                scenesArray[scenIndex].interactiveDetails.networkList [i] = scene.interactiveDetails.networkList[i];
            }
        }
        else if(adFormat == AdFormat.REWARDED){
            int length = scene.rewardedVideoDetails.networkList.length;
            scenesArray[scenIndex].rewardedVideoDetails.networkList  = new CAAdNetworkIdsModel[length];
            for(int i =0; i<length; i++){
                scenesArray[scenIndex].rewardedVideoDetails.networkList [i] = scene.rewardedVideoDetails.networkList[i];
            }
            loadRewardAdForRTB();
        }
    }

    /**
     * A failed RTB lookup for rewarded still starts a load, using the scene's current list; other
     * formats do nothing.
     */
    public void onGetRTBFail(AdFormat adFormat, int scenIndex){
        if(adFormat == AdFormat.REWARDED){
            loadRewardAdForRTB();
        }
    }
    /**
     * Initializes a network on first use and reports whether it is ready. An initialized network
     * returns true at once; otherwise the network's own initialize result, with current consent
     * and DraviZa's activity, is returned.
     */
    public boolean initAdNetwork(AdNetwork adNetwork)
    {
        if(adNetwork.isInitialized())
        {
            return true;
        }

        Activity activity = DraviZa.Instance().getActivity();
        boolean initializeStatus = adNetwork.initialize(userConsent,activity);
        return initializeStatus;
    }

    /**
     * After init succeeds, only the DraviZa rewarded network preloads, and only when
     * cross-promo placeholders exist. The request is made for the Default placeholder.
     */
    public void onAdNetworkInitializedRequestAd(AdNetworkName adNetworkName,boolean isInitSuccess)
    {
        AdNetwork adNetwork = getAdNetworkFromHashTable(adNetworkName);
        // Names with no network in the table are ignored.
        if(adNetwork == null)
        {
            return;
        }

        if(isInitSuccess && adNetworkName == AdNetworkName.CONSOLIADSREWARDEDVIDEO && placeholderDataSet.rewardedCrossPromoPlaceholdersList.size() > 0){
            adNetwork.requestAd(PlaceholderName.Default);
        }
    }

    /**
     * Stores a loaded network in the slot for its format on the scene it was loaded for; showAd's
     * retry cleanup later clears that slot. A null network or negative loadedForPlaceholderIndex
     * is ignored, as is any format without a slot here, banners and icon ads among them.
     */
    public void onAdLoadSuccess(AdNetwork loadedAdNetwork){

        if(loadedAdNetwork == null){
            return;
        }

        AdFormat adFormat = loadedAdNetwork.format;

        int loadedForSceneIndex = loadedAdNetwork.loadedForPlaceholderIndex;
        if(loadedForSceneIndex < 0)
            return;

        if(adFormat == AdFormat.REWARDED){
            scenesArray[loadedForSceneIndex].rewardedVideoDetails.loadedAdNetwork = loadedAdNetwork;
        }
        else if(adFormat == AdFormat.INTERSTITIAL || adFormat == AdFormat.VIDEO){
            scenesArray[loadedForSceneIndex].interstitialAndVideoDetails.loadedAdNetwork = loadedAdNetwork;
        }
        else if(adFormat == AdFormat.STATICINTERSTITIAL){
            scenesArray[loadedForSceneIndex].staticInterstitialDetails.loadedAdNetwork = loadedAdNetwork;
        }
        else if(adFormat == AdFormat.APPOPENAD){
            scenesArray[loadedForSceneIndex].appOpenAdDetails.loadedAdNetwork = loadedAdNetwork;
        }
    }

    /**
     * Forwards the network's own session and failover flags, which the load and show paths set
     * before the request.
     */
    public void saveAdNetworkRequest(AdNetwork adNetwork){
        //Save ad network requests
        CAAdnetworkUtils.saveAdNetworkRequest(adNetwork,adNetwork.isSessionStart,adNetwork.isFailOver);
    }

    public void loadPendingInterstitial() {
    }

    public void loadPendingAppOpenAds() {
    }

 public void loadPendingAppRewardedInterstitial() {
 }

    public void loadPendingRewarded() {
    }
    /**
     * Requests a rewarded ad for the default scene from the first network in its rewarded list,
     * with index 0 when placeholderDataSet is null. setCount(0) resets the scene's position so
     * getCount picks entry 0. The id is parsed as an integer, so a non-numeric adID throws
     * NumberFormatException, and an EMPTY name stops here.
     */
    public void loadRewardAdForRTB(){
        int index = 0;
        if(placeholderDataSet != null){
            index = placeholderDataSet.defaultPlaceholderIndex;
        }
        if(scenesArray.length > index) {
            CAScene scene = scenesArray[index];
            scene.rewardedVideoDetails.setCount(0);
            AdNetworkName adNetworkName = AdNetworkName.fromInteger(Integer.parseInt(scene.rewardedVideoDetails.networkList[scene.rewardedVideoDetails.getCount()].adID));
            if(adNetworkName == AdNetworkName.EMPTY)
            {
                return;
            }

            AdNetwork adNetwork = getAdNetworkFromHashTable(adNetworkName);
            if(adNetwork != null && adNetwork.isInitialized()){
                // Set before the state check so a later onAdLoadSuccess files the ad under the
                // default scene.
                adNetwork.loadedForPlaceholderIndex = index;
                if(adNetwork.isAdLoaded == RequestState.Completed  || adNetwork.isAdLoaded == RequestState.Requested ){
                //Dont send request call when 1. Another loading is in progress 2. Ad is already Loaded
                }else {
                    // Posted to the main looper so the request runs on the main thread whichever
                    // thread called this.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adNetwork.requestAd(PlaceholderName.Default);
                        }
                    });
                }
            }else{
                CALogManager.Instance().Log(CALogManager.LogType.INFO, this.getClass().getSimpleName(),"loadRewardAdForRTB","","Adnetwork not found or not initialized");
            }
        }
    }
}

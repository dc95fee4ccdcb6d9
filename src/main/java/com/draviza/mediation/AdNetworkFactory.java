/*
 * Turns a mediation network name plus configured IDs into a ready-to-use AdNetwork adapter object,
 * or null when that is not possible. setupAdNetworkIDs first copies the app-wide ID list from
 * DraviZa.Instance().adIDList into the public fields. The four getters (full-screen, native,
 * banner, icon) then switch on AdNetworkName and check the required IDs with isValidId. Each
 * builds the adapter class by name through getAdNetworkInstanceFromString and fills its adIDs map,
 * networkName, callback flags and AdFormat. IDs come from three places: the global list read at
 * call time, the per-call CAAdNetworkIdsModel, and the cached fields, so any case that reads a
 * field needs setupAdNetworkIDs to have run first. Invalid IDs are logged through CALogManager
 * before null is returned; a class that cannot be built yields null with only a debug log.
 */
package com.draviza.mediation;

import android.util.Log;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.NetworkAdIDType;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.models.CAAdNetworkIdsModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Its only state is the cached ID strings, the revmobIDs map and packagePrefix, so one instance
 * can serve all four getters. Nothing here is synchronized, so setupAdNetworkIDs rewriting the
 * fields while a getter runs is not coordinated.
 */
public class AdNetworkFactory {
    //Revmob
    public HashMap revmobIDs = new HashMap<>();

    // Pangle
    public String pangleAppID;

    //Admob Ad
    public String admobAppID;
    public String admobBannerID;
    public String admobNativeAdID;


    //ApplovinID
    public String applovinID;

    //Chartboost
    public String chartboostAppID;
    public String chartboostAppSignature;

    //Adcolony
    public String adcolonyAppID;
    public String adcolonyInterstitialZoneID;
    public String adcolonyRewardedZoneID;

    //UnityAds
    public String unityadsAppID;
    public String unityAdsBannerPlacement;

    //Fyber
    public String fyberID;
    /**
     * The Fyber placements start as empty strings rather than null. isValidId rejects both null
     * and zero-length values, so an unset placement fails validation either way. The Fyber cases
     * read only these fields, never the CAAdNetworkIdsModel.
     */
    public String fyberInterstitialPlacement = "";
    public String fyberRewardedPlacement = "";
    public String fyberBannerPlacement = "";

    //SuperSonic
    public String supersonicAppKey;

    //LeadBolt
    public String leadboltAppKey;

    //StartApp
    public String startappApplicationId;
    public String startappDeveloperId;

    //Facebook
    public String facebookInterstitialUnitId;
    public String facebookBannerId;
    public String facebookNativeId;
    /**
     * Only used in the FACEBOOKBANNER failure log; the banner case itself reads the MRec id from
     * the per-call model.
     */
    public String facebookMRecBannerID = "";

    //kidoz
    public String kidozPubId;
    public String kidozSecToken;

    //TapJoy
    public String tapJoyID;

    //Admob Static Interstitial
    public String admobStaticInterstitialAdUnitID;

    //Adcolony
    public String adcolonyStaticInterstitialPlacementID;
    /**
     * Filled by setupAdNetworkIDs and passed to the log when ADCOLONYBANNER validation fails; the
     * case itself validates the model's AdColonyBannerZoneID.
     */
    public String adcolonyBannerPlacementID = "";

    // Vungle
    public String vungleID;
    public String vungleBannerPlacementID = "";


    //Mopub
    public String mopubBannerAdUnit;
    public String mopubNativeAdUnit;
    public String mopubMRecBannerID = "";


    //DraviZa
    public String dravizaAppKey;

    //Atmosplay
    public String atmosplayAppID = "";
    /**
     * The three Atmosplay unit fields and atmosplayAppID are the only source of Atmosplay IDs; the
     * Atmosplay cases never consult the per-call model, so they depend on setupAdNetworkIDs having
     * run.
     */
    public String atmosplayInterstitialAdUnitID = "";
    public String atmosplayRewardedAdUnitID = "";
    public String atmosplayNativeAdUnitID = "";

    //Mintegral
    public String mintegralAppKey;
    public String mintegralAppID;
    public String mintegralInterstitialID;
    public String mintegralRewardedID;
    public String mintegralVideoID;
    public String mintegralNativeID;
    public String mintegralInteractiveID;
    /**
     * These Mintegral fields are copied in setupAdNetworkIDs but appear only in failure logs; the
     * Mintegral cases validate and put the model's values and the live adIDList keys.
     */
    public String mintegralBannerID = "";
    public String mintegralBannerPlacementID = "";
    public String mintegralInterstitialPlacementID = "";
    public String mintegralRewardedPlacementID = "";
    public String mintegralVideoPlacementID = "";
    public String mintegralNativePlacementID = "";
    public String mintegralInteractivePlacementID = "";

    //inmobi
    public String inmobiAccountID;
    public String inmobiBannerPlacement;
    public String inmobiNativePlacement;

    //Mobfox
    public String mobfoxBannerAdUnit;
    public String mobfoxNativeAdUnit;

    //MyTarget
    public String myTargetInterstitialSlotID;
    /**
     * The MyTarget slot fields are the sole source of MyTarget IDs for all four MyTarget cases.
     */
    public String myTargetBannerSlotID;
    public String myTargetNativeSlotID;
    public String myTargetRewardedSlotID;


    //Ogury
    public String oguryAPIKey;
    /**
     * oguryAPIKey and the two unit fields are read directly by the Ogury cases and put under
     * "appID" and "adUnitID".
     */
    public String oguryInterstitialAdUnit;
    public String oguryRewardedAdUnit;

    /**
     * Prepended to each adapter's package-relative name to form a fully qualified class name. For
     * example, "pangle.CAPangleInterstitial" becomes
     * "com.draviza.mediation.pangle.CAPangleInterstitial". It is public and mutable, so
     * changing it redirects every lookup made by getAdNetworkInstanceFromString.
     */
    public String packagePrefix = "com.draviza.mediation.";


    /**
     * Leaves every ID field at its declared default (null, or "" for the ones initialised inline)
     * until setupAdNetworkIDs is called.
     */
    public AdNetworkFactory() {

    }

    /**
     * An ID is rejected when it is null, has length zero, or equals the literal "-1"; any other
     * string passes, with no format check. For example, "-1" gives false, while "abc" and " " (a
     * single space) give true. Every getter case gates adapter creation on this check.
     */
    public static boolean isValidId(String id) {
        if (id == null || id.length() <= 0 || "-1".equals(id)) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isValidIds(Map<String, String> ids) {
        Iterator<String> iterator = ids.keySet().iterator();
        // Stops at the first invalid id; the result is false either way
        while (iterator.hasNext() && isValidId(ids.get(iterator.next()))) {
        }
        return false;
    }

    /**
     * Builds one string from every value in the map, each wrapped as "( value ) , ", in the
     * HashMap's iteration order, and logs it at INFO. A null value is concatenated as the text
     * "null", and an empty map logs "Available ids " with nothing after it.
     */
    public final void logInvalidAdIds(AdNetworkName adNetwork, Map<String, String> ids) {
        String invalidIds = "";
        // Iterates the keys and looks each one up, so only the values appear in the output; the
        // keys themselves are not printed.
        for (String key : ids.keySet()) {
            invalidIds += "( " + ids.get(key) + " ) , ";
        }

        // Uses the tag "DraviZaMediationUnityPlugin" and DeviceUtils.getMethodName() for the
        // method field. The message names the network via its enum name().
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "DraviZaMediationUnityPlugin",
                DeviceUtils.getMethodName(), "Invalid ids: Unable to create adnetwork instance for " + adNetwork.name(), "Available ids " + invalidIds);
    }

    /**
     * Varargs counterpart of logInvalidAdIds. For example, ids "abc" and null produce "( abc ) , (
     * null ) , ", including the trailing separator. The strings logged are whatever the caller
     * passes, which in several cases are cached fields rather than the values just validated.
     */
    public final void logInvalidIds(AdNetworkName adNetworkName, String... ids) {
        String invalidIds = "";
        for (String id : ids) {
            invalidIds += "( " + id + " ) , ";
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "DraviZaMediationUnityPlugin",
                DeviceUtils.getMethodName(), "Invalid ids: Unable to create adnetwork instance for " + adNetworkName.name(), "Available ids " + invalidIds);
    }

    /**
     * Snapshots the global adIDList into the fields. It must run before any getter case that reads
     * a field (Fyber, Leadbolt, Ogury, MyTarget, Atmosplay, and parts of Pangle, AdMob, AppLovin
     * and Chartboost); otherwise those checks see the defaults and fail. Later changes to adIDList
     * are not seen by those cases until it is called again.
     */
    public void setupAdNetworkIDs() {

        // Each assignment reads DraviZa.Instance() afresh; all of them target the same
        // singleton's adIDList.
        pangleAppID = DraviZa.Instance().adIDList.PangleID;

        admobAppID = DraviZa.Instance().adIDList.AdmobAppID;
        admobBannerID = DraviZa.Instance().adIDList.AdmobBannerAdUnitID;
        admobNativeAdID = DraviZa.Instance().adIDList.AdmobNativeAdUnitID;

        // Feeds the APPLOVININTERSTITIAL validity check, which reads this field rather than
        // adIDList.
        applovinID = DraviZa.Instance().adIDList.ApplovinID;

        // Both Chartboost fields are required by all three Chartboost cases; the interstitial case
        // still reads the signature live from adIDList when filling "appKey".
        chartboostAppID = DraviZa.Instance().adIDList.ChartboostAppID;
        chartboostAppSignature = DraviZa.Instance().adIDList.ChartboostAppSignature;

        adcolonyAppID = DraviZa.Instance().adIDList.AdcolonyAppID;
        adcolonyInterstitialZoneID = DraviZa.Instance().adIDList.AdcolonyInterstitialZoneID;
        adcolonyRewardedZoneID = DraviZa.Instance().adIDList.AdcolonyRewardedZoneID;


        unityadsAppID = DraviZa.Instance().adIDList.UnityadsAppID;

        supersonicAppKey = DraviZa.Instance().adIDList.SupersonicAppKey;

        // The Fyber ID and its three placements are taken only from the global list here; no Fyber
        // case reads the per-call model.
        fyberID = DraviZa.Instance().adIDList.FyberID;
        fyberInterstitialPlacement = DraviZa.Instance().adIDList.FyberInterstitialPlacement;
        fyberRewardedPlacement = DraviZa.Instance().adIDList.FyberRewardedPlacement;
        fyberBannerPlacement = DraviZa.Instance().adIDList.FyberbannerPlacement;

        // Feeds every Leadbolt case, including LEADBOLTNATIVE, where it is stored under "appKey".
        leadboltAppKey = DraviZa.Instance().adIDList.LeadboltAppKey;

        startappApplicationId = DraviZa.Instance().adIDList.StartappApplicationId;
        startappDeveloperId = DraviZa.Instance().adIDList.StartappDeveloperId;

        facebookInterstitialUnitId = DraviZa.Instance().adIDList.FacebookInterstitialUnitId;
        facebookBannerId = DraviZa.Instance().adIDList.FacebookBannerId;
        facebookNativeId = DraviZa.Instance().adIDList.FacebookNativeId;

        kidozPubId = DraviZa.Instance().adIDList.KidozPubId;
        kidozSecToken = DraviZa.Instance().adIDList.KidozSecToken;

        tapJoyID = DraviZa.Instance().adIDList.TapJoyID;

        admobNativeAdID = DraviZa.Instance().adIDList.AdmobNativeAdUnitID;

        vungleID = DraviZa.Instance().adIDList.VungleID;

        dravizaAppKey = DraviZa.Instance().adIDList.DravizaAppKey;

        // A new map is created on each call, so an adapter that was handed the previous map keeps
        // the old one.
        revmobIDs = new HashMap();
        revmobIDs.clear();
        // Only one entry exists, so the Revmob cases pass or fail on this single media ID.
        revmobIDs.put("Android", DraviZa.Instance().adIDList.RevmobMediaID);

        mintegralAppKey = DraviZa.Instance().adIDList.MintegralAppKey;
        mintegralAppID = DraviZa.Instance().adIDList.MintegralAPPID;
        mintegralInterstitialID = DraviZa.Instance().adIDList.MintegralInterstitialID;
        mintegralRewardedID = DraviZa.Instance().adIDList.MintegralRewardedID;
        mintegralVideoID = DraviZa.Instance().adIDList.MintegralVideoID;
        mintegralNativeID = DraviZa.Instance().adIDList.MintegralNativeID;
        mintegralInteractiveID = DraviZa.Instance().adIDList.MintegralInteractiveID;

        inmobiAccountID = DraviZa.Instance().adIDList.InmobiAccountID;
        inmobiBannerPlacement = DraviZa.Instance().adIDList.InmobiBannerAdPlacement;
        inmobiNativePlacement = DraviZa.Instance().adIDList.InmobiNativeAdPlacement;

        mobfoxBannerAdUnit = DraviZa.Instance().adIDList.MobfoxBannerAdUnit;
        mobfoxNativeAdUnit = DraviZa.Instance().adIDList.MobfoxNativeAdUnit;

        // Only the interstitial and banner slot IDs are copied at this point; the native and
        // rewarded slots are copied a little further down. All four are read by the MyTarget
        // cases.
        myTargetInterstitialSlotID = DraviZa.Instance().adIDList.MyTargetInterstitialSlotID;
        myTargetBannerSlotID = DraviZa.Instance().adIDList.MyTargetBannerAdSlotID;

        // The Ogury key is put under "appID" by both Ogury cases.
        oguryAPIKey = DraviZa.Instance().adIDList.OguryAPIKey;
        oguryInterstitialAdUnit = DraviZa.Instance().adIDList.OguryInterstitialAdUnit;
        oguryRewardedAdUnit = DraviZa.Instance().adIDList.OguryRewardedVideoAdUnit;

        unityAdsBannerPlacement = DraviZa.Instance().adIDList.UnityAdsBannerPlacement;

        mopubBannerAdUnit = DraviZa.Instance().adIDList.MopubBannerAdUnit;
        mopubNativeAdUnit = DraviZa.Instance().adIDList.MopubNativeAdUnit;

        myTargetNativeSlotID = DraviZa.Instance().adIDList.MyTargetNativeAdSlotID;
        myTargetRewardedSlotID = DraviZa.Instance().adIDList.MyTargetRewardedAdSlotID;


        // The Atmosplay fields overwrite their "" defaults, and become null if the list entries
        // are null.
        atmosplayAppID = DraviZa.Instance().adIDList.AtmosplayAPPID;
        atmosplayInterstitialAdUnitID = DraviZa.Instance().adIDList.AtmosplayInterstitialAdUnitID;
        atmosplayRewardedAdUnitID = DraviZa.Instance().adIDList.AtmosplayRewardedVideoAdUnitID;
        atmosplayNativeAdUnitID = DraviZa.Instance().adIDList.AtmosplayNativeAdUnitID;
        adcolonyBannerPlacementID = DraviZa.Instance().adIDList.AdColonyBannerPlacementID;
        mintegralBannerID = DraviZa.Instance().adIDList.MintegralBannerID;
        vungleBannerPlacementID = DraviZa.Instance().adIDList.VungleBannerPlacementID;
        mintegralBannerPlacementID = DraviZa.Instance().adIDList.MintegralBannerPlacementID;
        mintegralInteractivePlacementID = DraviZa.Instance().adIDList.MintegralInteractivePlacementID;
        mintegralInterstitialPlacementID = DraviZa.Instance().adIDList.MintegralInterstitialPlacementID;
        mintegralNativePlacementID = DraviZa.Instance().adIDList.MintegralNativePlacementID;
        mintegralRewardedPlacementID = DraviZa.Instance().adIDList.MintegralRewardedPlacementID;
        mintegralVideoPlacementID = DraviZa.Instance().adIDList.MintegralVideoPlacementID;
        facebookMRecBannerID = DraviZa.Instance().adIDList.FacebookMRecBannerID;
        mopubMRecBannerID = DraviZa.Instance().adIDList.MopubMRecBannerID;
        adcolonyStaticInterstitialPlacementID = DraviZa.Instance().adIDList.AdColonyStaticInterstitialPlacementID;
        admobStaticInterstitialAdUnitID = DraviZa.Instance().adIDList.AdmobStaticInterstitialAdUnitID;
    }

    /**
     * Builds a full-screen adapter (interstitial, rewarded, static, video, interactive or
     * app-open) for the given network. Every case follows one shape: check the required IDs,
     * create the adapter by reflection, clear and fill adIDs, then set networkName, the three
     * has*Callback flags and format. An invalid ID is logged and yields null. A class that cannot
     * be built yields null without that log, and a name not listed here falls to the default and
     * yields null silently. adnetworkIds must be non-null for any case that calls getAdIdValue.
     */
    public AdNetwork getAdNetworkInstance(AdNetworkName adNetwork, CAAdNetworkIdsModel adnetworkIds) {

        // Stays null unless a case reaches its break, so the final return only ever hands back a
        // fully configured instance.
        AdNetwork adNetworkInstance = null;
        switch (adNetwork) {
            // Validates only the live PollfishAppID, since there is no cached Pollfish field, and
            // stores it as "appID" with no adUnitID. Flags are click false, request true,
            // initialize false, and the format is REWARDED.
            case POLLFISHREWARDED:
                if (isValidId(DraviZa.Instance().adIDList.PollfishAppID)) {
                    // Resolves to com.draviza.mediation.pollfish.CAPollfishRewarded. A null
                    // result means the class could not be loaded or instantiated, and the method
                    // returns null without the invalid-ID log.
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "pollfish.CAPollfishRewarded");
                    if (adNetworkInstance != null) {
                        // Cleared before filling so the map holds exactly the keys put in this
                        // case; every case in all four getters clears first the same way.
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.PollfishAppID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        // The break leaves the switch with the configured instance, which the
                        // single return after the switch hands back.
                        break;
                    } else {
                        return null;
                    }
                } else {
                    // The ids passed are those that failed the check; logInvalidIds renders them
                    // as "( value ) , " pairs.
                    logInvalidIds(AdNetworkName.POLLFISHREWARDED, DraviZa.Instance().adIDList.PollfishAppID);
                    return null;
                }
            // Requires the live PangleID and the model's PangleInterstitial ID; the &&
            // short-circuits, so a bad app ID skips the model lookup. PangleID goes to "appID" and
            // the model value to "adUnitID". Flags are click false, request true, initialize
            // false, with format INTERSTITIAL.
            case PANGLEINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.PangleID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.PangleInterstitial))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "pangle.CAPangleInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.PangleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.PangleInterstitial));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.PANGLEINTERSTITIAL, pangleAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.PangleInterstitial));
                    return null;
                }
            // Validity uses the cached pangleAppID field, so setupAdNetworkIDs must have run. The
            // value put under "appID" is read live from adIDList.PangleID. The unit comes from the
            // model's PangleRewarded entry. The format is REWARDED, with the same flags as the
            // Pangle interstitial.
            case PANGLEREWARDED:
                if (isValidId(pangleAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.PangleRewarded))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "pangle.CAPangleRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.PangleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.PangleRewarded));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.PANGLEREWARDED, pangleAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.PangleRewarded));
                    return null;
                }
            // Needs the live AdmobAppID and the model's AdmobStaticInterstitialAdUnitID, which are
            // stored as "appID" and "adUnitID". Click and request callbacks are on and initialize
            // is off, with format STATICINTERSTITIAL.
            case ADMOBSTATICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.AdmobAppID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobStaticInterstitialAdUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobStaticInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobStaticInterstitialAdUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.STATICINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBSTATICINTERSTITIAL, admobAppID, admobStaticInterstitialAdUnitID);
                    return null;
                }
            // Requires the live AdcolonyAppID and the model's AdColonyStaticInterstitialZoneID;
            // the zone is stored under "adUnitID". Click and request are on, initialize is off,
            // and the format is STATICINTERSTITIAL.
            case ADCOLONYSTATICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.AdcolonyAppID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyStaticInterstitialZoneID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "adcolony.CAAdColonyStaticInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdcolonyAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyStaticInterstitialZoneID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.STATICINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADCOLONYSTATICINTERSTITIAL, adcolonyAppID, adcolonyStaticInterstitialPlacementID);
                    return null;
                }
            // Requires the live UnityadsAppID and the model's UnityStaticInterstitialPlacement.
            // Unlike the AdMob and AdColony static variants, hasClickCallback is false. The format
            // is STATICINTERSTITIAL.
            case UNITYADSSTATICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.UnityadsAppID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.UnityStaticInterstitialPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "unityads.CAUnityAdsStaticInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.UnityadsAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.UnityStaticInterstitialPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.STATICINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.UNITYADSSTATICINTERSTITIAL, DraviZa.Instance().adIDList.UnityadsAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.UnityStaticInterstitialPlacement));
                    return null;
                }
            // Needs only the live DravizaAppKey, stored as "appID", with no adUnitID. This is
            // one of the cases with hasRequestCallback false and hasInitializeCallback true. The
            // format is STATICINTERSTITIAL.
            case CONSOLIADSSTATICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.DravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CAStaticInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.DravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = false;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.STATICINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CONSOLIADSSTATICINTERSTITIAL, dravizaAppKey);
                    return null;
                }
            // Requires the live AdmobAppID and the model's AdmobInterstitialAdUnitID. Click and
            // request callbacks are on and initialize is off, with format INTERSTITIAL.
            case ADMOBINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.AdmobAppID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobInterstitialAdUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobInterstitialAdUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBINTERSTITIAL, admobAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobInterstitialAdUnitID));
                    return null;
                }
            // Validity reads the cached admobAppID field, so it depends on setupAdNetworkIDs,
            // while the "appID" value is read live. The unit comes from the model's
            // AdmobRewardedInterstitial entry. hasClickCallback is false and the format is
            // REWARDEDINTERSTITIAL.
            case ADMOBREWARDEDINTERSTITIAL:
                if (isValidId(admobAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedInterstitial))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobRewardedInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedInterstitial));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDEDINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBREWARDEDINTERSTITIAL, admobAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedInterstitial));
                    return null;
                }
            // Same admobAppID-field check as the rewarded interstitial, plus the model's
            // AdmobAppOpenAdUnitID. Click and request are on, and the format is APPOPENAD.
            case ADMOBAPPOPENAD:
                if (isValidId(admobAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobAppOpenAdUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobAppOpenAds");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobAppOpenAdUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.APPOPENAD;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBAPPOPENAD, admobAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobAppOpenAdUnitID));
                    return null;
                }
            // Checks the cached admobAppID and the model's AdmobRewardedVideoAdUnitID, and puts
            // the live app ID. hasClickCallback is false, matching the other rewarded AdMob case,
            // and the format is REWARDED.
            case ADMOBREWARDEDVIDEO:
                if (isValidId(admobAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedVideoAdUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedVideoAdUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBREWARDEDVIDEO, admobAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobRewardedVideoAdUnitID));
                    return null;
                }
            // Checks the cached applovinID field but stores the live ApplovinID under "appID". No
            // unit ID is taken, so the model is not consulted. Click and request are on, with
            // format INTERSTITIAL.
            case APPLOVININTERSTITIAL:
                if (isValidId(applovinID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "applovin.CAAppLovinInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.ApplovinID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.APPLOVININTERSTITIAL, DraviZa.Instance().adIDList.ApplovinID);
                    return null;
                }
            // Checks and stores the live ApplovinID only. The flags are the same as the AppLovin
            // interstitial, and the format is REWARDED.
            case APPLOVINREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.ApplovinID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "applovin.CAAppLovinRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.ApplovinID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.APPLOVINREWARDEDVIDEO, applovinID);
                    return null;
                }
            // Needs the cached chartboostAppID and chartboostAppSignature plus the model's
            // ChartboostInterstitialID; the app ID is a field while "appKey" is read live from
            // ChartboostAppSignature. Three keys are filled: appID, appKey and adUnitID. The
            // format is INTERSTITIAL.
            case CHARTBOOST:
                if (isValidId(chartboostAppID) && isValidId(chartboostAppSignature)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostInterstitialID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "chartboost.CAChartBoost");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", chartboostAppID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.ChartboostAppSignature);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostInterstitialID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CHARTBOOST, chartboostAppID, chartboostAppSignature);
                    return null;
                }
            // Same three checks as CHARTBOOST but with the model's ChartboostRewardedID. Both
            // "appID" and "appKey" are taken from the cached fields. The format is REWARDED.
            case CHARTBOOSTREWARDEDVIDEO:
                if (isValidId(chartboostAppID) && isValidId(chartboostAppSignature)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostRewardedID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "chartboost.CAChartBoostRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", chartboostAppID);
                        adNetworkInstance.adIDs.put("appKey", chartboostAppSignature);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostRewardedID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CHARTBOOSTREWARDEDVIDEO, chartboostAppID, chartboostAppSignature);
                    return null;
                }
            // Requires the live AdcolonyAppID and the model's AdColonyInterstitialZoneID, put as
            // "appID" and "adUnitID". Click and request are on, with format INTERSTITIAL.
            case ADCOLONY:
                if (isValidId(DraviZa.Instance().adIDList.AdcolonyAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyInterstitialZoneID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "adcolony.CAAdColonyInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdcolonyAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyInterstitialZoneID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADCOLONY, adcolonyAppID, adcolonyInterstitialZoneID);
                    return null;
                }
            // Same app ID check as ADCOLONY, with the model's AdColonyRewardedZoneID as the unit.
            // The format is REWARDED.
            case ADCOLONYREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.AdcolonyAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyRewardedZoneID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "adcolony.CAAdColonyRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdcolonyAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyRewardedZoneID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADCOLONYREWARDEDVIDEO, adcolonyAppID, adcolonyRewardedZoneID);
                    return null;
                }
            // Needs the live UnityadsAppID and the model's UnityInterstitialID. hasClickCallback
            // is false for the Unity full-screen cases, and the format is INTERSTITIAL.
            case UNITYADS:
                if (isValidId(DraviZa.Instance().adIDList.UnityadsAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.UnityInterstitialID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "unityads.CAUnityAds");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.UnityadsAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.UnityInterstitialID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.UNITYADS, unityadsAppID);
                    return null;
                }
            // Same as UNITYADS but with the model's UnityRewardedVideoID and format REWARDED.
            case UNITYADSREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.UnityadsAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.UnityRewardedVideoID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "unityads.CAUnityAdsRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.UnityadsAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.UnityRewardedVideoID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.UNITYADSREWARDEDVIDEO, unityadsAppID);
                    return null;
                }
            // Validates only the live SupersonicAppKey and stores it as "appID". The adapter class
            // lives under the ironsource package. Click and request are on, with format
            // INTERSTITIAL.
            case SUPERSONICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.SupersonicAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "ironsource.CASupersonicInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.SupersonicAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.SUPERSONICINTERSTITIAL, DraviZa.Instance().adIDList.SupersonicAppKey);
                    return null;
                }
            // Same key and flags as the Supersonic interstitial, built from
            // CASupersonicRewardedVideo with format REWARDED.
            case SUPERSONICREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.SupersonicAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "ironsource.CASupersonicRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.SupersonicAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.SUPERSONICREWARDEDVIDEO, supersonicAppKey);
                    return null;
                }
            // Uses only cached fields: fyberID as "appID" and fyberInterstitialPlacement as
            // "adUnitID". Unless setupAdNetworkIDs has run, the placement is still "" and the
            // check fails. The format is INTERSTITIAL.
            case FYBERINTERSTITIAL:
                if (isValidId(fyberID) && isValidId(fyberInterstitialPlacement)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "fyber.CAFyberInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", fyberID);
                        adNetworkInstance.adIDs.put("adUnitID", fyberInterstitialPlacement);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FYBERINTERSTITIAL, fyberID, fyberInterstitialPlacement);
                    return null;
                }
            // Same as the Fyber interstitial but with fyberRewardedPlacement, and format REWARDED.
            case FYBERREWARDEDVIDEO:
                if (isValidId(fyberID) && isValidId(fyberRewardedPlacement)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "fyber.CAFyberRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", fyberID);
                        adNetworkInstance.adIDs.put("adUnitID", fyberRewardedPlacement);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FYBERREWARDEDVIDEO, fyberID, fyberRewardedPlacement);
                    return null;
                }
            // Takes the cached leadboltAppKey and stores it under "appKey", not "appID", with no
            // unit ID. Click and request are on, with format INTERSTITIAL.
            case LEADBOLTINTERSTITIAL:
                if (isValidId(leadboltAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "leadbolt.CALeadBoltInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", leadboltAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.LEADBOLTINTERSTITIAL, leadboltAppKey);
                    return null;
                }
            // The class name CALeadboltRewardedVideo differs in case from the interstitial's
            // CALeadBoltInterstitial, and Class.forName is case-sensitive. The key and flags match
            // the interstitial, with format REWARDED.
            case LEADBOLTREWARDEDVIDEO:
                if (isValidId(leadboltAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "leadbolt.CALeadboltRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", leadboltAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.LEADBOLTREWARDEDVIDEO, leadboltAppKey);
                    return null;
                }
            // Both live StartApp IDs must be valid. StartappApplicationId is stored under "appKey"
            // and StartappDeveloperId under "appID"; every StartApp case uses this same mapping.
            // The format is INTERSTITIAL.
            case STARTAPPINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.StartappApplicationId) && isValidId(DraviZa.Instance().adIDList.StartappDeveloperId)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "startapp.CAStartAppInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.StartappApplicationId);
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.StartappDeveloperId);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.STARTAPPINTERSTITIAL, startappApplicationId, startappDeveloperId);
                    return null;
                }
            // Same StartApp mapping and flags as the interstitial, built from
            // CAStartAppRewardedVideo with format REWARDED.
            case STARTAPPREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.StartappApplicationId) && isValidId(DraviZa.Instance().adIDList.StartappDeveloperId)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "startapp.CAStartAppRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.StartappApplicationId);
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.StartappDeveloperId);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.STARTAPPREWARDEDVIDEO, startappApplicationId, startappDeveloperId);
                    return null;
                }
            // Needs only the model's FacebookInterstitialUnitID, stored as "adUnitID". No app ID
            // is passed to the adapter. Click and request are on, with format INTERSTITIAL.
            case FACEBOOKINTERSTITIAL:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookInterstitialUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "facebook.CAFacebookInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookInterstitialUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FACEBOOKINTERSTITIAL, facebookInterstitialUnitId);
                    return null;
                }
            // Same shape as the Facebook interstitial with the model's FacebookRewardedUnitID, and
            // format REWARDED.
            case FACEBOOKREWARDEDVIDEO:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookRewardedUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "facebook.CAFacebookRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookRewardedUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FACEBOOKREWARDEDVIDEO, adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookRewardedUnitID));
                    return null;
                }
            // Both live Kidoz IDs must be valid: KidozPubId goes to "appID" and KidozSecToken to
            // "appKey". The flags are click false, request true and initialize true, with format
            // INTERSTITIAL.
            case KIDOZINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.KidozPubId) && isValidId(DraviZa.Instance().adIDList.KidozSecToken)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "kidoz.CAKidozInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.KidozPubId);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.KidozSecToken);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.KIDOZINTERSTITIAL, DraviZa.Instance().adIDList.KidozPubId, DraviZa.Instance().adIDList.KidozSecToken);
                    return null;
                }
            // Same IDs and flags as KIDOZINTERSTITIAL, built from CAKidozRewardedVideo with format
            // REWARDED.
            case KIDOZREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.KidozPubId) && isValidId(DraviZa.Instance().adIDList.KidozSecToken)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "kidoz.CAKidozRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.KidozPubId);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.KidozSecToken);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.KIDOZREWARDEDVIDEO, kidozPubId, kidozSecToken);
                    return null;
                }
            // The live TapJoyID is stored under "appKey" and the model's TapJoyPlacement under
            // "adUnitID". Click is off while request and initialize are on, with format
            // INTERSTITIAL.
            case TAPJOYADS:
                if (isValidId(DraviZa.Instance().adIDList.TapJoyID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "tapjoy.CATapJoyAds");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.TapJoyID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.TAPJOYADS, DraviZa.Instance().adIDList.TapJoyID, adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyPlacement));
                    return null;
                }
            // Same as TAPJOYADS with the model's TapJoyRewardedPlacement, and format REWARDED.
            case TAPJOYREWARDED:
                if (isValidId(DraviZa.Instance().adIDList.TapJoyID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyRewardedPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "tapjoy.CATapJoyRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.TapJoyID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyRewardedPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.TAPJOYREWARDED, tapJoyID, adnetworkIds.getAdIdValue(NetworkAdIDType.TapJoyRewardedPlacement));
                    return null;
                }
            // Requires the live VungleID and the model's VunglePlacementID. The flags are click
            // false, request true and initialize true, with format INTERSTITIAL.
            case VUNGLEADS:
                if (isValidId(DraviZa.Instance().adIDList.VungleID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.VunglePlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "vungle.CAVungleAds");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.VungleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.VunglePlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.VUNGLEADS, DraviZa.Instance().adIDList.VungleID, adnetworkIds.getAdIdValue(NetworkAdIDType.VunglePlacementID));
                    return null;
                }
            // Same as VUNGLEADS with the model's VungleRewardedPlacementID, and format REWARDED.
            case VUNGLEREWARDED:
                if (isValidId(DraviZa.Instance().adIDList.VungleID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.VungleRewardedPlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "vungle.CAVungleRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.VungleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.VungleRewardedPlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.VUNGLEREWARDED, DraviZa.Instance().adIDList.VungleID, adnetworkIds.getAdIdValue(NetworkAdIDType.VungleRewardedPlacementID));
                    return null;
                }
            // Needs only the model's MopubIntesrstialAdUnit, stored as "adUnitID". All three
            // callback flags are true, and the format is INTERSTITIAL.
            case MOPUBINTERSTITIAL:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MopubIntesrstialAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mopub.CAMopubInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MopubIntesrstialAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOPUBINTERSTITIAL, adnetworkIds.getAdIdValue(NetworkAdIDType.MopubIntesrstialAdUnit));
                    return null;
                }
            // Same as MOPUBINTERSTITIAL with the model's MopubRewardedAdUnit, and format REWARDED.
            case MOPUBREWARDEDVIDEO:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MopubRewardedAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mopub.CAMopubRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MopubRewardedAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOPUBREWARDEDVIDEO, adnetworkIds.getAdIdValue(NetworkAdIDType.MopubRewardedAdUnit));
                    return null;
                }
            // Needs the live DravizaAppKey only, stored as "appID". hasRequestCallback is false
            // here, as in the static variant, and the format is INTERSTITIAL.
            case DRAVIZA:
                if (isValidId(DraviZa.Instance().adIDList.DravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CAInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.DravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = false;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.DRAVIZA, DraviZa.Instance().adIDList.DravizaAppKey);
                    return null;
                }
            // Same key as DRAVIZA, but hasRequestCallback is true for the rewarded variant. The
            // format is REWARDED.
            case CONSOLIADSREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.DravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CARewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.DravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CONSOLIADSREWARDEDVIDEO, DraviZa.Instance().adIDList.DravizaAppKey);
                    return null;
                }
            // Requires the live InmobiAccountID, stored as "appID", and the model's
            // InmobiInterstitialPlacement, stored as "adUnitID". All three flags are true, with
            // format INTERSTITIAL.
            case INMOBIINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.InmobiAccountID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiInterstitialPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "inmobi.CAInmobiInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.InmobiAccountID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiInterstitialPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.INMOBIINTERSTITIAL, DraviZa.Instance().adIDList.InmobiAccountID, adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiInterstitialPlacement));
                    return null;
                }
            // Same as INMOBIINTERSTITIAL with the model's InmobiRewardedVideoPlacement, and format
            // REWARDED.
            case INMOBIREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.InmobiAccountID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiRewardedVideoPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "inmobi.CAInmobiRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.InmobiAccountID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiRewardedVideoPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.INMOBIREWARDEDVIDEO, DraviZa.Instance().adIDList.InmobiAccountID, adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiRewardedVideoPlacement));
                    return null;
                }
            // Needs only the model's HuaweiInterstitialAdID as "adUnitID", with no app ID. Click
            // and request are on and initialize is off, with format INTERSTITIAL.
            case HUAWEIINTERSTITIAL:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiInterstitialAdID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "huawei.CAHuaweiInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiInterstitialAdID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.HUAWEIINTERSTITIAL, adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiInterstitialAdID));
                    return null;
                }
            // Same as HUAWEIINTERSTITIAL with the model's HuaweiRewardedAdID, and format REWARDED.
            case HUAWEIREWARDED:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiRewardedAdID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "huawei.CAHuaweiRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiRewardedAdID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.HUAWEIREWARDED, adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiRewardedAdID));
                    return null;
                }
            // Takes only the model's MobfoxInterstitialAdUnit. Click and request are on, with
            // format INTERSTITIAL.
            case MOBFOXINTERSTITIAL:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxInterstitialAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mobfox.CAMobfoxInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxInterstitialAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOBFOXINTERSTITIAL, adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxInterstitialAdUnit));
                    return null;
                }
            // Same as MOBFOXINTERSTITIAL with the model's MobfoxRewardedVideoAdUnit, and format
            // REWARDED.
            case MOBFOXREWARDEDVIDEO:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxRewardedVideoAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mobfox.CAMobfoxRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxRewardedVideoAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOBFOXREWARDEDVIDEO, adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxRewardedVideoAdUnit));
                    return null;
                }
            // Reads only the cached myTargetInterstitialSlotID and stores it as "adUnitID". If
            // setupAdNetworkIDs has not run, the field is null and this returns null after
            // logging. The format is INTERSTITIAL.
            case MYTARGETINTERSTITIAL:
                if (isValidId(myTargetInterstitialSlotID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mytarget.CAMyTargetInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", myTargetInterstitialSlotID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MYTARGETINTERSTITIAL, myTargetInterstitialSlotID);
                    return null;
                }
            // Same as MYTARGETINTERSTITIAL but with myTargetRewardedSlotID, and format REWARDED.
            case MYTARGETREWARDED:
                if (isValidId(myTargetRewardedSlotID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mytarget.CAMyTargetRewarded");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", myTargetRewardedSlotID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MYTARGETREWARDED, myTargetRewardedSlotID);
                    return null;
                }
            // Uses the cached oguryAPIKey as "appID" and oguryInterstitialAdUnit as "adUnitID".
            // Click is off and request is on, with format INTERSTITIAL.
            case OGURYINTERSTITIAL:
                if (isValidId(oguryAPIKey) && isValidId(oguryInterstitialAdUnit)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "ogury.CAOguryInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", oguryAPIKey);
                        adNetworkInstance.adIDs.put("adUnitID", oguryInterstitialAdUnit);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.OGURYINTERSTITIAL, oguryAPIKey, oguryInterstitialAdUnit);
                    return null;
                }
            // Same as OGURYINTERSTITIAL with oguryRewardedAdUnit, and format REWARDED.
            case OGURYREWARDEDVIDEO:
                if (isValidId(oguryAPIKey) && isValidId(oguryRewardedAdUnit)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "ogury.CAOguryRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", oguryAPIKey);
                        adNetworkInstance.adIDs.put("adUnitID", oguryRewardedAdUnit);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.OGURYREWARDEDVIDEO, oguryAPIKey, oguryRewardedAdUnit);
                    return null;
                }
            // Four IDs must pass, checked left to right with short-circuit: the live
            // MintegralAppKey and MintegralAPPID, then the model's interstitial ID and placement
            // ID. For example, an AppKey of "-1" fails at once without the model being read. The
            // placement goes under "extraID_1", the only extra key the full-screen Mintegral cases
            // use. The format is INTERSTITIAL.
            case MINTEGRALINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInterstitialID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInterstitialPlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInterstitialID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInterstitialPlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALINTERSTITIAL, mintegralAppKey, mintegralAppID, mintegralInterstitialID, mintegralInterstitialPlacementID);
                    return null;
                }
            // Same four-ID rule and key layout as MINTEGRALINTERSTITIAL, using the model's
            // MintegralStaticInterstitialID and MintegralStaticInterstitialPlacementID. The format
            // is STATICINTERSTITIAL.
            case MINTEGRALSTATICINTERSTITIAL:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralStaticInterstitialID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralStaticInterstitialPlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralStaticInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralStaticInterstitialID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralStaticInterstitialPlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.STATICINTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALSTATICINTERSTITIAL, mintegralAppKey, mintegralAppID, mintegralInterstitialID, mintegralInterstitialPlacementID);
                    return null;
                }
            // Same four-ID rule and key layout with the model's MintegralVideoID and
            // MintegralVideoPlacementID. This is the only case here that sets AdFormat.VIDEO.
            case MINTEGRALVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralVideoID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralVideoPlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralVideoID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralVideoPlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.VIDEO;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALVIDEO, mintegralAppKey, mintegralAppID, mintegralVideoID, mintegralVideoPlacementID);
                    return null;
                }
            // Same four-ID rule and key layout with the model's MintegralInteractiveID and
            // MintegralInteractivePlacementID. This is the only case that sets
            // AdFormat.INTERACTIVE.
            case MINTEGRALINTERACTIVE:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInteractiveID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInteractivePlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralInteractive");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInteractiveID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralInteractivePlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERACTIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALINTERACTIVE, mintegralAppKey, mintegralAppID, mintegralInteractiveID, mintegralInteractivePlacementID);
                    return null;
                }
            // Same four-ID rule and key layout with the model's MintegralRewardedID and
            // MintegralRewardedPlacementID, and format REWARDED.
            case MINTEGRALREWARDEDVIDEO:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralRewardedID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralRewardedPlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralRewardedID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralRewardedPlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALREWARDEDVIDEO, mintegralAppKey, mintegralAppID, mintegralRewardedID, mintegralRewardedPlacementID);
                    return null;
                }
            // Unlike the other cases, the Revmob cases take their IDs from the revmobIDs map built
            // in setupAdNetworkIDs rather than from single strings, and report failures through
            // logInvalidAdIds.
            case REVMOBFULLSCREEN:
                if (isValidIds(revmobIDs)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "revmob.CARevmobFullScreen");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs = revmobIDs;
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    // Logs the map's values, for example "( value ) , " for the single "Android"
                    // entry.
                    logInvalidAdIds(AdNetworkName.REVMOBFULLSCREEN, revmobIDs);
                    return null;
                }
            // Built from CARevmobVideo but tagged with AdFormat.INTERSTITIAL, like the full-screen
            // variant.
            case REVMOBVIDEO:
                if (isValidIds(revmobIDs)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "revmob.CARevmobVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs = revmobIDs;
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidAdIds(AdNetworkName.REVMOBVIDEO, revmobIDs);
                    return null;
                }
            // The rewarded Revmob variant; it differs from the other two only in class name and
            // its REWARDED format.
            case REVMOBREWARDEDVIDEO:
                if (isValidIds(revmobIDs)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "revmob.CARevmobRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs = revmobIDs;
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidAdIds(AdNetworkName.REVMOBREWARDEDVIDEO, revmobIDs);
                    return null;
                }
            // Uses the cached atmosplayAppID and atmosplayInterstitialAdUnitID only, as "appID"
            // and "adUnitID". Click and request are on, with format INTERSTITIAL.
            case ATMOSPLAYINTERSTITIAL:
                if (isValidId(atmosplayAppID) && isValidId(atmosplayInterstitialAdUnitID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "atmosplay.CAAtmosplayInterstitial");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", atmosplayAppID);
                        adNetworkInstance.adIDs.put("adUnitID", atmosplayInterstitialAdUnitID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.INTERSTITIAL;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ATMOSPLAYINTERSTITIAL, atmosplayAppID, atmosplayInterstitialAdUnitID);
                    return null;
                }
            // Same as ATMOSPLAYINTERSTITIAL with atmosplayRewardedAdUnitID, and format REWARDED.
            case ATMOSPLAYREWARDEDVIDEO:
                if (isValidId(atmosplayAppID) && isValidId(atmosplayRewardedAdUnitID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "atmosplay.CAAtmosplayRewardedVideo");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", atmosplayAppID);
                        adNetworkInstance.adIDs.put("adUnitID", atmosplayRewardedAdUnitID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.REWARDED;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ATMOSPLAYREWARDEDVIDEO, atmosplayAppID, atmosplayRewardedAdUnitID);
                    return null;
                }
            // Any name not listed, including native, banner and icon names passed here by mistake,
            // returns null with no log entry.
            default:
                return null;
        }
        return adNetworkInstance;
    }

    /**
     * Native-ad counterpart of getAdNetworkInstance, following the same check, reflect, fill
     * shape; every successful case sets AdFormat.NATIVE. Names handled by the other getters fall
     * to the default and return null silently.
     */
    public AdNetwork getNativeAdInstance(AdNetworkName adNetwork, CAAdNetworkIdsModel adnetworkIds) {
        AdNetwork adNetworkInstance = null;
        switch (adNetwork) {
            // Requires the live AdmobAppID and the model's AdmobNativeAdID, put as "appID" and
            // "adUnitID". hasClickCallback is false.
            case ADMOBNATIVEAD:
                if (isValidId(DraviZa.Instance().adIDList.AdmobAppID)
                        && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobNativeAdID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobNativeAdID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBNATIVEAD, admobAppID, admobNativeAdID);
                    return null;
                }
            // Needs only the model's FacebookNativeID as "adUnitID". All three callback flags are
            // true.
            case FACEBOOKNATIVE:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookNativeID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "facebook.CAFacebookNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookNativeID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FACEBOOKNATIVE, facebookNativeId);
                    return null;
                }
            // Checks and stores the live ApplovinID as "appID" only, with no unit ID, so the model
            // is unused.
            case APPLOVINNATIVE:
                if (isValidId(DraviZa.Instance().adIDList.ApplovinID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "applovin.CAApplovinNativeAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.ApplovinID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.APPLOVINNATIVE, applovinID);
                    return null;
                }
            // Takes the cached leadboltAppKey and stores it under "appKey", as the other Leadbolt
            // cases do.
            case LEADBOLTNATIVE:
                if (isValidId(leadboltAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "leadbolt.CALeadBoltNative");
                    if (adNetworkInstance != null && isValidId(leadboltAppKey)) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", leadboltAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.LEADBOLTNATIVE, leadboltAppKey);
                    return null;
                }
            // Uses the same StartApp mapping as the full-screen cases: ApplicationId to "appKey"
            // and DeveloperId to "appID".
            case STARTAPPNATIVE:
                if (isValidId(DraviZa.Instance().adIDList.StartappApplicationId)
                        && isValidId(DraviZa.Instance().adIDList.StartappDeveloperId)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "startapp.CAStartAppNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.StartappApplicationId);
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.StartappDeveloperId);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.STARTAPPNATIVE, startappApplicationId, startappDeveloperId);
                    return null;
                }
            // Needs only the model's MopubNativeAdUnit. All three flags are true, matching the
            // other MoPub cases.
            case MOPUBNATIVE:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MopubNativeAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mopub.CAMopubNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MopubNativeAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOPUBNATIVE, mopubNativeAdUnit);
                    return null;
                }
            // Requires the live InmobiAccountID and the model's InmobiNativeAdPlacement. Click is
            // off while request and initialize are on.
            case INMOBINATIVE:
                if (isValidId(DraviZa.Instance().adIDList.InmobiAccountID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiNativeAdPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "inmobi.CAInmobiNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.InmobiAccountID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiNativeAdPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.INMOBINATIVE, inmobiAccountID, inmobiNativePlacement);
                    return null;
                }
            // Needs the live DravizaAppKey only. Unlike the DraviZa interstitial, this sets
            // click false and request true, with initialize true.
            case CONSOLIADSNATIVE:
                if (isValidId(DraviZa.Instance().adIDList.DravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CANative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.DravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CONSOLIADSNATIVE, dravizaAppKey);
                    return null;
                }
            // Reads only the cached myTargetNativeSlotID, so it relies on setupAdNetworkIDs having
            // run.
            case MYTARGETNATIVE:
                if (isValidId(myTargetNativeSlotID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mytarget.CAMyTargetNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", myTargetNativeSlotID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MYTARGETNATIVE, myTargetNativeSlotID);
                    return null;
                }
            // Needs only the model's MobfoxNativeAdUnit as "adUnitID".
            case MOBFOXNATIVE:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxNativeAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mobfox.CAMobfoxNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxNativeAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOBFOXNATIVE, mobfoxNativeAdUnit);
                    return null;
                }
            // Uses the cached atmosplayAppID and atmosplayNativeAdUnitID only.
            case ATMOSPLAYNATIVE:
                if (isValidId(atmosplayAppID) && isValidId(atmosplayNativeAdUnitID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "atmosplay.CAAtmosplayNative");
                    if (adNetworkInstance != null && isValidId(atmosplayAppID) && isValidId(atmosplayNativeAdUnitID)) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", atmosplayAppID);
                        adNetworkInstance.adIDs.put("adUnitID", atmosplayNativeAdUnitID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ATMOSPLAYNATIVE, atmosplayAppID, atmosplayNativeAdUnitID);
                    return null;
                }
            // Uses the same four-ID Mintegral rule as the full-screen cases, with the model's
            // MintegralNativeID and MintegralNativePlacementID; the placement goes to "extraID_1".
            case MINTEGRALNATIVE:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralNativeID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralNativePlacementID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralNative");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralNativeID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralNativePlacementID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.NATIVE;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALNATIVE, mintegralAppKey, mintegralAppID, mintegralNativeID, mintegralNativePlacementID);
                    return null;
                }
            // Unlisted names return null without logging.
            default:
                return null;
        }
        return adNetworkInstance;
    }

    /**
     * Banner counterpart, setting AdFormat.BANNER on every successful case. A few banner cases
     * accept either a standard or an MRec unit and pass both to the adapter under "adUnitID" and
     * "extraID_1".
     */
    public AdNetwork getBannerInstance(AdNetworkName adNetwork, CAAdNetworkIdsModel adnetworkIds) {

        AdNetwork adNetworkInstance = null;
        switch (adNetwork) {
            // Requires the live AdmobAppID and the model's AdmobBannerAdUnitID. Click and request
            // are on.
            case ADMOBBANNER:
                if (isValidId(DraviZa.Instance().adIDList.AdmobAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobBannerAdUnitID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "admob.CAAdmobBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdmobAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdmobBannerAdUnitID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADMOBBANNER, admobAppID, admobBannerID);
                    return null;
                }
            // Needs the cached Chartboost app ID and signature plus the model's
            // ChartboostBannerID. All three values come from the factory fields or the model, with
            // none read live.
            case CHARTBOOSTBANNER:
                if (isValidId(chartboostAppID) && isValidId(chartboostAppSignature) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostBannerID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "chartboost.CAChartBoostBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", chartboostAppID);
                        adNetworkInstance.adIDs.put("appKey", chartboostAppSignature);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostBannerID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CHARTBOOSTBANNER, chartboostAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.ChartboostBannerID));
                    return null;
                }
            // Passes if either the model's FacebookBannerID or FacebookMRecBannerID is valid, and
            // both are stored regardless. For example, a banner of "-1" with a valid MRec is
            // accepted, and "adUnitID" then holds "-1". All three callback flags are false.
            case FACEBOOKBANNER:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookBannerID)) || isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookMRecBannerID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "facebook.CAFacebookBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookBannerID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.FacebookMRecBannerID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = false;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FACEBOOKBANNER, facebookBannerId, facebookMRecBannerID);
                    return null;
                }
            // Checks and stores the live ApplovinID only.
            case APPLOVINBANNER:
                if (isValidId(DraviZa.Instance().adIDList.ApplovinID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "applovin.CAAppLovinBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.ApplovinID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.APPLOVINBANNER, applovinID);
                    return null;
                }
            // Needs the live DravizaAppKey. hasRequestCallback is false and
            // hasInitializeCallback is true, as in the DraviZa interstitial cases.
            case CONSOLIADSBANNER:
                if (isValidId(DraviZa.Instance().adIDList.DravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CABanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.DravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = false;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CONSOLIADSBANNER, dravizaAppKey);
                    return null;
                }
            // Uses the live SupersonicAppKey with the CASupersonicBanner class under the
            // ironsource package.
            case IRONSOURCEBANNER:
                if (isValidId(DraviZa.Instance().adIDList.SupersonicAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "ironsource.CASupersonicBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.SupersonicAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.IRONSOURCEBANNER, supersonicAppKey);
                    return null;
                }
            // Reads only the cached myTargetBannerSlotID.
            case MYTARGETBANNERAD:
                if (isValidId(myTargetBannerSlotID)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mytarget.CAMyTargetBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", myTargetBannerSlotID);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MYTARGETBANNERAD, myTargetBannerSlotID);
                    return null;
                }
            // The unit is taken from the model's MobfoxBannerAdUnit.
            case MOBFOXBANNER:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxBannerAdUnit))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mobfox.CAMobfoxBannerAd");
                    if (adNetworkInstance != null && isValidId(mobfoxBannerAdUnit)) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MobfoxBannerAdUnit));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOBFOXBANNER, mobfoxBannerAdUnit);
                    return null;
                }
            // Requires the live InmobiAccountID and the model's InmobiBannerAdPlacement. Click is
            // off while request and initialize are on.
            case INMOBIBANNERAD:
                if (isValidId(DraviZa.Instance().adIDList.InmobiAccountID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiBannerAdPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "inmobi.CAInmobiBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.InmobiAccountID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.InmobiBannerAdPlacement));
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.INMOBIBANNERAD, inmobiAccountID, inmobiBannerPlacement);
                    return null;
                }
            // Needs only the model's HuaweiBannerAdID.
            case HUAWEIBANNER:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiBannerAdID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "huawei.CAHuaweiBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiBannerAdID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.HUAWEIBANNER, adnetworkIds.getAdIdValue(NetworkAdIDType.HuaweiBannerAdID));
                    return null;
                }
            // Uses the cached fyberID and fyberBannerPlacement only; the placement stays "" until
            // setupAdNetworkIDs copies it.
            case FYBERBANNER:
                if (isValidId(fyberID) && isValidId(fyberBannerPlacement)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "fyber.CAFyberBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", fyberID);
                        adNetworkInstance.adIDs.put("adUnitID", fyberBannerPlacement);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.FYBERBANNER, fyberID, fyberBannerPlacement);
                    return null;
                }
            // Same StartApp mapping as the other StartApp cases.
            case STARTAPPBANNER:
                if (isValidId(DraviZa.Instance().adIDList.StartappApplicationId) && isValidId(DraviZa.Instance().adIDList.StartappDeveloperId)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "startapp.CAStartAppBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.StartappApplicationId);
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.StartappDeveloperId);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.STARTAPPBANNER, startappApplicationId, startappDeveloperId);
                    return null;
                }
            // Uses the live KidozPubId as "appID" and KidozSecToken as "appKey". Click is off
            // while request and initialize are on.
            case KIDOZBANNER:
                if (isValidId(DraviZa.Instance().adIDList.KidozPubId) && isValidId(DraviZa.Instance().adIDList.KidozSecToken)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "kidoz.CAKidozBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.KidozPubId);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.KidozSecToken);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.KIDOZBANNER, kidozPubId, kidozSecToken);
                    return null;
                }
            // Like FACEBOOKBANNER, this accepts either the model's MopubBannerAdUnit or
            // MopubMRecBannerID, storing both under "adUnitID" and "extraID_1"; so one slot may
            // hold an invalid value. All flags are true.
            case MOPUBBANNER:
                if (isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MopubBannerAdUnit)) || isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MopubMRecBannerID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mopub.CAMopubBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MopubBannerAdUnit));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MopubMRecBannerID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MOPUBBANNER, mopubBannerAdUnit, mopubMRecBannerID);
                    return null;
                }
            // Requires the live UnityadsAppID and the model's UnityAdsBannerPlacement. Unlike the
            // Unity full-screen cases, click is on.
            case UNITYADSBANNER:
                if (isValidId(DraviZa.Instance().adIDList.UnityadsAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.UnityAdsBannerPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "unityads.CAUnityAdsBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.UnityadsAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.UnityAdsBannerPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.UNITYADSBANNER, unityadsAppID, unityAdsBannerPlacement);
                    return null;
                }
            // Requires the live AdcolonyAppID and the model's AdColonyBannerZoneID. All flags are
            // true.
            case ADCOLONYBANNER:
                if (isValidId(DraviZa.Instance().adIDList.AdcolonyAppID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyBannerZoneID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "adcolony.CAAdColonyBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.AdcolonyAppID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.AdColonyBannerZoneID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.ADCOLONYBANNER, adcolonyAppID, adcolonyBannerPlacementID);
                    return null;
                }
            // Uses the four-ID Mintegral rule with the model's MintegralBannerID and
            // MintegralBannerPlacement; the placement goes to "extraID_1". Initialize is on here,
            // unlike the full-screen Mintegral cases.
            case MINTEGRALBANNER:
                if (isValidId(DraviZa.Instance().adIDList.MintegralAppKey) && isValidId(DraviZa.Instance().adIDList.MintegralAPPID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralBannerID)) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralBannerPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "mintegral.CAMintegralBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.MintegralAPPID);
                        adNetworkInstance.adIDs.put("appKey", DraviZa.Instance().adIDList.MintegralAppKey);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralBannerID));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.MintegralBannerPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.MINTEGRALBANNER, mintegralAppKey, mintegralAppID, mintegralBannerID, mintegralBannerPlacementID);
                    return null;
                }
            // Requires the live VungleID and the model's VungleBannerPlacement. All flags are
            // true.
            case VUNGLEBANNER:
                if (isValidId(DraviZa.Instance().adIDList.VungleID) && isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.VungleBannerPlacement))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "vungle.CAVungleBanner");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.VungleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.VungleBannerPlacement));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.VUNGLEBANNER, vungleID, vungleBannerPlacementID);
                    return null;
                }
            // Stores the live PangleID, the model's PangleBanner and PangleMrecBannerID under
            // "appID", "adUnitID" and "extraID_1". Click is off and request is on.
            case PANGLEBANNER:
                if (isValidId(DraviZa.Instance().adIDList.PangleID) || isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.PangleBanner)) || isValidId(adnetworkIds.getAdIdValue(NetworkAdIDType.PangleMrecBannerID))) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "pangle.CAPangleBannerAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", DraviZa.Instance().adIDList.PangleID);
                        adNetworkInstance.adIDs.put("adUnitID", adnetworkIds.getAdIdValue(NetworkAdIDType.PangleBanner));
                        adNetworkInstance.adIDs.put("extraID_1", adnetworkIds.getAdIdValue(NetworkAdIDType.PangleMrecBannerID));
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = false;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = false;
                        adNetworkInstance.format = AdFormat.BANNER;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.PANGLEBANNER, pangleAppID, adnetworkIds.getAdIdValue(NetworkAdIDType.PangleBanner), adnetworkIds.getAdIdValue(NetworkAdIDType.PangleMrecBannerID));
                    return null;
                }
            // Unlisted names return null without logging.
            default:
                return null;
        }
        return adNetworkInstance;
    }

    /**
     * Creates an adapter by its fully qualified class name through reflection, which requires the
     * class to be present in the app and to have an accessible no-argument constructor.
     * ClassNotFoundException, IllegalAccessException and InstantiationException are each logged at
     * debug level with tag "AdNetworkFactory", and null is returned. Callers treat null as a
     * silent failure.
     */
    public AdNetwork getAdNetworkInstanceFromString(String namespace) {
        try
        {
            // Class.forName also runs the class's static initialisers on first load.
            Class<?> c = Class.forName(namespace);
            // Class.newInstance rethrows any exception the constructor throws, and a class that is
            // not an AdNetwork raises ClassCastException; neither is among the three types caught
            // below.
            AdNetwork adNetworkInstance = (AdNetwork) c.newInstance();

            if (adNetworkInstance != null) {
                return adNetworkInstance;
            }
        } catch (ClassNotFoundException e) {
            Log.d("AdNetworkFactory", "getAdNetworkInstanceFromString..." + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.d("AdNetworkFactory", "getAdNetworkInstanceFromString..." + e.getMessage());
        } catch (InstantiationException e) {
            Log.d("AdNetworkFactory", "getAdNetworkInstanceFromString..." + e.getMessage());
        }
        // Reached only after one of the caught exceptions.
        return null;
    }

    /**
     * Icon-ad getter with one case. It reads the cached dravizaAppKey field rather than the
     * live adIDList, so it depends on setupAdNetworkIDs. All three flags are true and the format
     * is ICONAD; any other name returns null silently.
     */
    public AdNetwork getIconAdInstance(AdNetworkName adNetwork, CAAdNetworkIdsModel adnetworkIds) {
        AdNetwork adNetworkInstance = null;
        switch (adNetwork) {
            case CONSOLIADSICONAD:
                if (isValidId(dravizaAppKey)) {
                    adNetworkInstance = (AdNetwork) getAdNetworkInstanceFromString(packagePrefix + "draviza.CAIconAd");
                    if (adNetworkInstance != null) {
                        adNetworkInstance.adIDs.clear();
                        adNetworkInstance.adIDs.put("appID", dravizaAppKey);
                        adNetworkInstance.networkName = adNetwork;
                        adNetworkInstance.hasClickCallback = true;
                        adNetworkInstance.hasRequestCallback = true;
                        adNetworkInstance.hasInitializeCallback = true;
                        adNetworkInstance.format = AdFormat.ICONAD;
                        break;
                    } else {
                        return null;
                    }
                } else {
                    logInvalidIds(AdNetworkName.CONSOLIADSICONAD, dravizaAppKey);
                    return null;
                }

            default:
                return null;
        }
        return adNetworkInstance;
    }
}

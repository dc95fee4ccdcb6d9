/*
 * Holds ad network identifiers as public static String fields, grouped into one block-comment
 * section per network. Every field starts as "" and is not final, so any code in the process can
 * assign it. Because the fields are static, each value is shared by every reader rather than held
 * per instance. The class declares no methods and keeps no other state.
 */
package com.draviza.mediation.models;

public class CAInspectorAdNetworkIDs {


    /* START_INSPECTOR_NETWORKID_SEC*/

    /* DRAVIZA_SEC*/
    public static String DravizaAppKey = "";
    /* DRAVIZA_#*/

    /* ADCOLONY_SEC*/
    public static String AdcolonyAppID = "";
    /**
     * AdColony holds an app ID and four zone or placement IDs, all empty until assigned.
     */
    public static String AdcolonyInterstitialZoneID = "";
    public static String AdcolonyRewardedZoneID = "";
    public static String AdColonyStaticInterstitialPlacementID= "";
    public static String AdColonyBannerPlacementID = "";
    /* ADCOLONY_#*/

    /* ADMOB_SEC*/
    public static String AdmobAppID = "";
    /**
     * AdMob has the largest group after Mintegral: seven unit IDs besides the app ID.
     */
    public static String AdmobBannerAdUnitID = "";
    public static String AdmobInterstitialAdUnitID = "";
    public static String AdmobRewardedVideoAdUnitID = "";
    public static String AdmobNativeAdUnitID = "";
    public static String AdmobAppOpenAdUnitID = "";
    public static String AdmobRewardedInterstitialID = "";
    public static String AdmobStaticInterstitialAdUnitID = "";
    /* ADMOB_#*/

    /* APPLOVIN_SEC*/

    public static String ApplovinID = "";
    /* APPLOVIN_#*/

    /*CHARTBOOST*/
    public static String ChartboostAppID = "";
    /**
     * Chartboost keeps an app ID, a signature and a banner ID in one section.
     */
    public static String ChartboostAppSignature = "";
    public static String ChartboostBannerID = "";

    /*CHARTBOOST*/

    /*KIDOZ_SEC*/
    public static String KidozSecToken = "";
    /**
     * Kidoz has a token and a publisher ID.
     */
    public static String KidozPubId = "";
    /*KIDOZ_#*/

    /* FACEBOOK_SEC*/

    public static String FacebookNativeId = "";
    /**
     * Facebook has no app-level field here, only per-format unit IDs.
     */
    public static String FacebookBannerId = "";
    public static String FacebookInterstitialUnitId = "";
    public static String FacebookRewardedUnitId = "";
    public static String FacebookMRecBannerID = "";

    /* FACEBOOK_#*/

    /* FYBER_SEC*/
    public static String FyberInterstitialPlacement = "";
    /**
     * Fyber's placements come before its ID field in declaration order.
     */
    public static String FyberbannerPlacement = "";
    public static String FyberRewardedPlacement = "";
    public static String FyberID = "";
    /* FYBER_#*/

    /* HUAWEI_SEC*/
    public static String HuaweiBannerID = "";
    /**
     * Huawei holds banner, interstitial and rewarded IDs only.
     */
    public static String HuaweiInterstitialID = "";
    public static String HuaweiRewardedID = "";
    /* HUAWEI_#*/

    /* INMOBI_SEC*/
    public static String InmobiInterstitialPlacement = "";
    /**
     * InMobi pairs four placements with an account ID.
     */
    public static String InmobiBannerAdPlacement = "";
    public static String InmobiRewardedVideoPlacement = "";
    public static String InmobiAccountID = "";
    public static String InmobiNativeAdPlacement = "";
    /* INMOBI_#*/

    /* KHEYZI_SEC*/
    public static String LeadboltAppKey = "";
    /* KHEYZI_#*/

    /* MINTEGRAL_SEC*/
    public static String MintegralAPPID = "";
    /**
     * Mintegral has two fields per format: an ID and a matching PlacementID, for banner, rewarded,
     * native, interstitial, interactive and video, besides an app ID and app key.
     */
    public static String MintegralBannerID = "";
    public static String MintegralAppKey = "";
    public static String MintegralRewardedID = "";
    public static String MintegralNativeID = "";
    public static String MintegralInterstitialID = "";
    public static String MintegralInteractiveID = "";
    public static String MintegralVideoID = "";
    public static String MintegralBannerPlacementID = "";
    public static String MintegralRewardedPlacementID = "";
    public static String MintegralInterstitialPlacementID = "";
    public static String MintegralVideoPlacementID = "";
    public static String MintegralNativePlacementID = "";
    public static String MintegralInteractivePlacementID = "";
    /* MINTEGRAL_#*/

    /* MOBFOX_SEC*/

    public static String MobfoxInterstitialAdUnit = "";
    /**
     * Mobfox holds one ad unit for each of four formats.
     */
    public static String MobfoxRewardedVideoAdUnit = "";
    public static String MobfoxBannerAdUnit = "";
    public static String MobfoxNativeAdUnit = "";
    /*MOBFOX_#*/

    /* MOPUB_SEC*/
    public static String MopubIntesrstialAdUnit = "";
    /**
     * MoPub includes a separate MRec banner ID next to the normal banner unit.
     */
    public static String MopubRewardedAdUnit = "";
    public static String MopubBannerAdUnit = "";
    public static String MopubNativeAdUnit = "";
    public static String MopubMRecBannerID = "";

    /*MOPUB_#*/

    /*MYTARGET_SEC*/
    public static String MyTargetInterstitialSlotID = "";
    /**
     * MyTarget uses slot IDs for four formats.
     */
    public static String MyTargetRewardedAdSlotID = "";
    public static String MyTargetBannerAdSlotID = "";
    public static String MyTargetNativeAdSlotID = "";

    /*MYTARGET_#*/

    /*OGURY_SEC*/
    public static String OguryAPIKey = "";
    /**
     * Ogury has an API key and two ad units.
     */
    public static String OguryInterstitialAdUnit = "";
    public static String OguryRewardedVideoAdUnit = "";
    /*OGURY_#*/
    /*POLLFISH_SEC*/
    public static String PollfishAppID = "";
    /*POLLFISH_#*/
    /*PANGLE_SEC*/
    public static String PangleID = "";
    /**
     * Pangle has an ID, three placements and an MRec banner ID.
     */
    public static String PangleBannerPlacement = "";
    public static String PangleInterstitialPlacement = "";
    public static String PangleRewardedPlacement = "";
    public static String PangleMRecBannerID = "";
    /*PANGLE_#*/
    /*REVMOB_SEC*/
    public static String RevmobMediaID = "";
    /*REVMOB_#*/

    /*STARTAPP_SEC*/
    public static String StartappApplicationId = "";
    /**
     * Startapp keeps an application ID and a developer ID.
     */
    public static String StartappDeveloperId = "";
    /*STARTAPP_#*/
    /*SUPERSONIC_SEC*/
    public static String SupersonicAppKey = "";
    /*SUPERSONIC_#*/

    /*TAPJOY_SEC*/
    public static String TapJoyID = "";
    /**
     * TapJoy has an ID and two placements.
     */
    public static String TapJoyPlacement = "";
    public static String TapJoyRewardedPlacement = "";
    /*TAPJOY_#*/

    /*UNITY_SEC*/
    public static String UnityAdsStaticInterstitialPlacement = "";
    /**
     * Unity has a static interstitial placement, a banner placement and an app ID.
     */
    public static String UnityAdsBannerPlacement = "";
    public static String UnityadsAppID = "";
    /*UNITY_#*/
    /*VUNGLE_SEC*/
    public static String VungleID = "";
    /**
     * Vungle keeps an ID, a placement name and two placement IDs.
     */
    public static String VunglePlacementName = "";
    public static String VungleRewardedPlacementID = "";
    public static String VungleBannerPlacementID = "";
    /*VUNGLE_#*/

    /*AMAZON_SEC*/
    public static String amDravizaAppKey = "";
    /*AMAZON_#*/

    /*ATMOSPLAY_SEC*/
    public static String AtmosplayAPPID = "";
    /**
     * Atmosplay holds an app ID and three ad unit IDs. Like every field above, each starts as "".
     */
    public static String AtmosplayRewardedVideoAdUnitID = "";
    public static String AtmosplayInterstitialAdUnitID = "";
    public static String AtmosplayNativeAdUnitID = "";
    /*ATMOSPLAY_#*/
    /* END_INSPECTOR_NETWORKID_SEC*/
}

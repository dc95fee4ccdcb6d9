/*
 * Enumerates kinds of per-network identifiers (app keys, app IDs, ad unit and placement IDs) by
 * integer code, so a stored ID can be tagged with its type and resolved back through fromInteger.
 * Each constant carries a distinct code. Lookup scans values() and returns NONE when no constant
 * has the code.
 */
package com.draviza.mediation.constants;

public enum NetworkAdIDType {
    NONE(-1),
    AdmobBannerAdUnitID(1),
    AdmobInterstitialAdUnitID(2),
    LeadboltAppKey(3),
    RevmobMediaID(4),
    FyberAppID(5),
    ChartboostAppID(6),
    ChartboostAppSignature(7),
    AdColonyAppID(8),
    AdColonyInterstitialZoneID(9),
    UnityAdsID(10),
    SupersonicAppKey(11),
    GoogleAnalyticsTrackingCode(12),
    FlurryAnalyticsAppKey(13),
    AppLovinID(14),
    OguryInterstitialAPIKey(15),
    DravizaAppKey(16),
    AdmobRewardedVideoAdUnitID(17),
    AdmobAppID(18),
    AdmobNativeAdID(19),
    VungleAdID(20),
    TapJoyAdID(21),
    TapJoyPlacement(22),
    MobVistaAppKey(23),
    MobVistaAPPID(24),
    MobVistaInterstitialID(25),
    MobVistaVideoID(26),
    /**
     * Declaration order is not code order: 36 and 37 come before 27. Codes 0, 70, 81, 90 to 92 and
     * 101 have no constant, so fromInteger(70) returns NONE.
     */
    FacebookBannerID(36),
    FacebookNativeID(37),
    FacebookInterstitialUnitID(27),
    FacebookRewardedUnitID(28),
    StartAppDeveloperID(29),
    StartAppApplicationID(30),
    KidozPubID(31),
    KidozSecToken(32),
    MopubIntesrstialAdUnit(33),
    MopubRewardedAdUnit(34),
    VunglePlacementID(35),
    AdColonyRewardedZoneID(38),
    InmobiAccountID(39),
    InmobiInterstitialPlacement(40),
    InmobiRewardedVideoPlacement(41),
    InmobiBannerAdPlacement(42),
    MobfoxInterstitialAdUnit(43),
    MobfoxRewardedVideoAdUnit(44),
    MyTargetInterstitialSlotID(45),

    MyTargetBannerAdSlotID(46),
    OguryAPIKey(47),
    OguryInterstitialAdUnit(48),
    OguryRewardedVideoAdUnit(49),
    MobfoxBannerAdUnit(50),
    MintegralAppKey(51),
    MintegralAPPID(52),
    MintegralInterstitialID(53),
    MintegralRewardedID(54),
    MintegralVideoID(55),
    MintegralNativeID(56),
      MintegralInteractiveID(57),
          AtmosplayAPPID(58),
          AtmosplayInterstitialAdUnitID(59),
        AtmosplayRewardedVideoAdUnitID(60),
            AtmosplayNativeAdUnitID(61),
            UnityAdsBannerPlacement(62),
    MopubBannerAdUnit(63),
           MopubNativeAdUnit(64),
    InmobiNativeAdPlacement(65),
    MyTargetNativeAdSlotID(66),
    MyTargetRewardedAdSlotID(67),
    TapJoyRewardedPlacement(68),
    VungleRewardedPlacementID(69),
    FyberInterstitialPlacement(71),
    FyberRewardedPlacement(72),
    FyberbannerPlacement(73),
    VungleBannerPlacement(74),
    AdColonyBannerZoneID(75),
    MintegralBannerPlacement(76),
    MobfoxNativeAdUnit(77),
    UnityStaticInterstitialPlacement(78),
    AdColonyStaticInterstitialZoneID(79),
    AdmobStaticInterstitialAdUnitID(80),
    MintegralBannerID(82),
    MintegralInterstitialPlacementID(83),
    MintegralRewardedPlacementID(84),
    MintegralVideoPlacementID(85),
    MintegralNativePlacementID(86),
    MintegralInteractivePlacementID(87),
    FacebookMRecBannerID(88),
    MopubMRecBannerID(89),
    PangleInterstitial(93),
    PangleRewarded(94),
    PangleBanner(95),
    PangleAPPID(96),
    /**
     * Some codes equal those in the ad network enums, as 97 matches ADMOBAPPOPENAD and 102 matches
     * ADMOBREWARDEDINTERSTITIAL. Others differ: PangleInterstitial is 93 while PANGLEINTERSTITIAL
     * is 94. A code from one enum therefore cannot be assumed to name the same network in another.
     */
    AdmobAppOpenAdUnitID(97),
    HuaweiInterstitialAdID(98),
    HuaweiRewardedAdID(99),
    HuaweiBannerAdID(100),
    AdmobRewardedInterstitial(102),
    ChartboostBannerID(103),
    PollfishAppID(104),
    PangleMrecBannerID(105),
    ChartboostInterstitialID(106),
    ChartboostRewardedID(107),
    UnityInterstitialID(108),
    UnityRewardedVideoID(109),
    MintegralStaticInterstitialPlacementID(110),
    MintegralStaticInterstitialID(111);



    public int val;
    NetworkAdIDType(int val) {
        this.val = val;
    }
    public int getValue() {
        return val;
    }
    /**
     * Walks the constants in declaration order and returns the first with a matching code. Since
     * codes are distinct, fromInteger(36) returns FacebookBannerID and fromInteger(0) returns
     * NONE.
     */
    public static NetworkAdIDType fromInteger(int x) {
        for (int k=0;k<NetworkAdIDType.values().length;k++)
        {
            if(NetworkAdIDType.values()[k].getValue()==x)
                return NetworkAdIDType.values()[k];
        }
        return NetworkAdIDType.NONE;
    }
}

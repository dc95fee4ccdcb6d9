package com.draviza.mediation.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The mediation config as the server sends it (parsed with Gson in ParsingTask). Values are kept
 * as the server's strings; ServerConfig converts them. "placeholders" holds one sequence per
 * placeholder, and "adIDs" the app-wide ad ids.
 */
@Keep
public class AppMediationDetail {
    public String message;
    public String appID;
    public String region;
    public String sessionToken;
    public String mediationMode;
    public String childDirected;
    public String isRtb;
    public String isHideAds;
    public String adsQueueType;
    public String supportURL;
    public String gpMoreAppsURL;
    public String gpRateUsURL;

    @SerializedName("adIDs")
    public List<ADIDS> adIDsDetail;

    @SerializedName("placeholders")
    public List<Sequences> sequences;

    @Keep
    public static class ADIDS {
        public String adValueType;
        public String adValue;
    }

    @Keep
    public static class IconAdsDetail {
        public String adID;
        public String size;
        public boolean enabled;
    }

    /**
     * One placeholder's scene: its networks per format, in priority order, and its flags.
     */
    @Keep
    public static class Sequences {
        public String seqTitleID;
        public String isFirstSkip;
        public String isFirstSkipStaticInterstitial;
        public String isFirstSkipRewardedVideo;
        public String isFirstSkipInteractive;
        public String isStaticInterstitial;
        public String failOverAdIDBanner;
        public String failOverAdIDNative;

        public List<CAAdNetworkIdsModel> interstitialAdsDetail;
        public List<CAAdNetworkIdsModel> staticInterstitialAdsDetail;
        public List<CAAdNetworkIdsModel> rewardedVideoAdsDetail;
        public List<CAAdNetworkIdsModel> rewardedInterstitialAdsDetail;
        public List<CAAdNetworkIdsModel> appOpenAdsDetail;
        public List<CAAdNetworkIdsModel> interactiveAdsDetail;

        public List<CAAdNetworkIdsModel> nativeAdsDetail;
        public String nativeWidth;
        public String nativeHeight;
        public boolean nativeEnabled;

        public IconAdsDetail iconAdsDetail;

        public List<CAAdNetworkIdsModel> bannerAdsDetail;
        public String bannerSize;
        public String bannerPosition;
        public boolean bannerEnabled;
    }
}

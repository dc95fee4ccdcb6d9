/*
 * Holds process-wide static settings for the SDK: app identity, in-app version data, reward amount
 * and dialog text, device and session data, display flags, and time-to-live values per ad type.
 * Callers read and write the public static fields directly, so everyone shares one copy. Each
 * field keeps its default until something assigns it.
 */
package com.draviza.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.draviza.sdk.model.ApplicationMode;

import java.util.Map;

@Keep
public class ApplicationConstants {
    /* app data */
    public static String appID ;
    public static String appKey = "";
    public static String appPackageName = "";
    public static String appVersionCode = "";
    public static String appVersionName = "";
    public static Map<String, String> inAppVersions;
    public static String urlPrivacyPolicy;
    public static String getInAppVersionID() {
        // Returns "" when the map is unset or the key is absent; a key that is present but maps to
        // null returns null.
        return inAppVersions != null && inAppVersions.containsKey("inAppVersionID") ? inAppVersions.get("inAppVersionID") : "";
    }
    public static String getInAppVersionName() {
        return inAppVersions != null && inAppVersions.containsKey("inAppVersionName") ? inAppVersions.get("inAppVersionName") : "";
    }


    /* unity data */
    public static String draviZaUnityVersionId = "";

    /* common rewarded data */
    public static int rewardValue = 1;
    public static String preRewardMessage = "Watch for ";
    public static String postRewardMessage = "You have earned ";
    public static String rewardCurrency = "Coins";
    public static boolean showPreRewardDialog;
    public static boolean showPostRewardDialog;

    /* sdk data */
    public static String uniqueDeviceID;
    public static String sessionToken;
    public static String userSignature = "";
    public static String sdkVersion = "10669";
    public static SDKPlatform sdkPlatform = SDKPlatform.Google;
    public static boolean standAloneSdk = true;
    public static ApplicationMode applicationMode;

    public static boolean isImmersiveAdMuted;
    public static String videoAspectRatio;
    public static String aspectRatio;
    public static boolean isSkipableVideo;
    public static boolean hideAds;
    public static boolean immersiveClickable = true;


    /**
     * 10 * 24 * 60 * 60 * 1000 is 864,000,000 ms, which is ten days; the product is computed in
     * int and then widened to long, so a count of 25 days or more written this way would overflow
     * int.
     */
    public static long timeToLiveRewarded = 10 * 24 * 60 * 60 * 1000;
    public static long timeToLiveBanner = 10 * 24 * 60 * 60 * 1000;
    public static long timeToLiveIcon = 10 * 24 * 60 * 60 * 1000;
    public static long timeToLiveNative = 10 * 24 * 60 * 60 * 1000;
    public static long timeToLiveImmersive = 10 * 24 * 60 * 60 * 1000;
    public static long timeToLiveInterstitial = 10 * 24 * 60 * 60 * 1000;

    public static Context context;

    //Method to set mediation flag to true.

    public static void setMediationEnabled(){
        Log.e("draviza_sdk","Note : setMediationEnabled = true");
        // Only switches standAloneSdk to false; nothing here sets it back to true.
        ApplicationConstants.standAloneSdk = false;
    }

}

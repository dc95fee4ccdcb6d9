/*
 * Gson-mapped record of one ad network entry: an adID and a list of ADIDS items, each holding a
 * numeric type string and a value. createAdIds walks the list, turns each type into a
 * NetworkAdIDType, and passes the value to setAdNetworkKey. That method writes it into the single
 * adUnitID field when the platform matches. Because every handled type writes the same field, the
 * last handled entry in the list decides adUnitID. getAdIdValue looks values up by type, and
 * getHashKey joins adID with the current adUnitID.
 */
package com.draviza.mediation.models;

import android.util.Log;

import androidx.annotation.Keep;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.NetworkAdIDType;
import com.draviza.mediation.constants.Platform;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CAAdNetworkIdsModel {
    @SerializedName("adID")
    public String adID;

    /**
     * Starts as an empty list; with no items, createAdIds does nothing and getAdIdValue returns
     * "".
     */
    @SerializedName("adIDs")
    public List<AppMediationDetail.ADIDS> adIDsDetail = new ArrayList<>();

    /**
     * Null until createAdIds or setAdUnitID assigns it.
     */
    private String adUnitID;

    /**
     * Integer.parseInt throws NumberFormatException on non-numeric text. Otherwise the constants
     * are scanned in declaration order for one whose getValue() equals the number, and EMPTY is
     * returned when none matches.
     */
    public static AdNetworkName fromInteger(String adId) {
        int n = Integer.parseInt(adId);
        AdNetworkName[] array = AdNetworkName.values();
        for (int i = 0; i < array.length; i++)
            if (array[i].getValue() == n)
                return array[i];
        return AdNetworkName.EMPTY;
    }

    /**
     * Returns without change unless the platform argument equals draviZa.platform. createAdIds
     * always passes Platform.Google, so nothing is stored on any other platform.
     */
    private void setAdNetworkKey(NetworkAdIDType enumType, Platform platform, String dynamicValue, DraviZa draviZa) {
        if (platform != draviZa.platform)
            return;

        // Banner, interstitial, rewarded, native and the remaining groups all assign the same
        // field. A type not listed falls to default and leaves adUnitID unchanged.
        switch (enumType) {
            case AdmobBannerAdUnitID:
            case FacebookBannerID:
            case FacebookMRecBannerID:
            case InmobiBannerAdPlacement:
            case MobfoxBannerAdUnit:
            case MyTargetBannerAdSlotID:
            case PangleBanner:
            case PangleMrecBannerID:
            case UnityAdsBannerPlacement:
            case MopubBannerAdUnit:
            case MopubMRecBannerID:
            case ChartboostBannerID:
            case AdColonyBannerZoneID:
            case MintegralBannerPlacement:
            case MintegralBannerID:
            case VungleBannerPlacement:
            case HuaweiBannerAdID:
                adUnitID = dynamicValue;
                break;
            case FacebookInterstitialUnitID:
            case InmobiInterstitialPlacement:
            case OguryInterstitialAdUnit:
            case PangleInterstitial:
            case UnityInterstitialID:
            case MopubIntesrstialAdUnit:
            case AdmobInterstitialAdUnitID:
            case ChartboostInterstitialID:
            case MobfoxInterstitialAdUnit:
            case MyTargetInterstitialSlotID:
            case AdColonyInterstitialZoneID:
            case MintegralInterstitialID:
            case HuaweiInterstitialAdID:
            case AdmobStaticInterstitialAdUnitID:
            case AdColonyStaticInterstitialZoneID:
            case UnityStaticInterstitialPlacement:
            case MintegralStaticInterstitialID:
            case MintegralInterstitialPlacementID:
            case MintegralStaticInterstitialPlacementID:
            case MintegralInteractiveID:
            case MintegralInteractivePlacementID:
                adUnitID = dynamicValue;
                break;
            case FacebookRewardedUnitID:
            case InmobiRewardedVideoPlacement:
            case OguryRewardedVideoAdUnit:
            case PangleRewarded:
            case UnityRewardedVideoID:
            case MopubRewardedAdUnit:
            case AdmobRewardedVideoAdUnitID:
            case AdmobRewardedInterstitial:
            case ChartboostRewardedID:
            case TapJoyPlacement:
            case TapJoyRewardedPlacement:
            case MobfoxRewardedVideoAdUnit:
            case MyTargetRewardedAdSlotID:
            case AdColonyRewardedZoneID:
            case MintegralRewardedID:
            case MintegralRewardedPlacementID:
            case MintegralVideoID:
            case MintegralVideoPlacementID:
            case VunglePlacementID:
            case VungleRewardedPlacementID:
            case HuaweiRewardedAdID:
                adUnitID = dynamicValue;
                break;
            case FacebookNativeID:
            case InmobiNativeAdPlacement:
            case MobfoxNativeAdUnit:
            case MyTargetNativeAdSlotID:
            case MopubNativeAdUnit:
            case AdmobNativeAdID:
            case MintegralNativeID:
            case MintegralNativePlacementID:
                adUnitID = dynamicValue;
                break;
            case AtmosplayAPPID:
            case AtmosplayNativeAdUnitID:
            case AtmosplayInterstitialAdUnitID:
            case AtmosplayRewardedVideoAdUnitID:
            case AdmobAppOpenAdUnitID:
                adUnitID = dynamicValue;
                break;
            default:
                break;
        }
    }

    public void createAdIds() {

        for (AppMediationDetail.ADIDS adIDs : adIDsDetail) {

            // adValueType is parsed with Integer.parseInt, which throws on non-numeric text.
            NetworkAdIDType primaryId = NetworkAdIDType.fromInteger(Integer.parseInt(adIDs.adValueType));

            // An empty value is stored as "-1" instead. For example, an item with a listed type
            // and adValue "" on Google sets adUnitID to "-1".
            if (adIDs.adValue.equals("")) {
                // The last argument logged is the adValue itself, which is empty in this branch.
                CALogManager.Instance().Log(CALogManager.LogType.INFO, "CAAdNetworkIdsModel", "createAdIds()", "Warning AdIds is missing for ", adIDs.adValue);
                setAdNetworkKey(primaryId, Platform.Google, "-1", DraviZa.Instance());
            } else {
                setAdNetworkKey(primaryId, Platform.Google, adIDs.adValue, DraviZa.Instance());
            }
            Log.d("TAG", "createAdIds: " + adIDs.adValue + "_" + adUnitID +"");
        }
    }

    public String getAdIdValue(NetworkAdIDType Id) {

        // The first item whose parsed type equals Id wins; "" is returned when none matches.
        for (AppMediationDetail.ADIDS adIDs : adIDsDetail) {
            if (Id == NetworkAdIDType.fromInteger(Integer.parseInt(adIDs.adValueType)))
            {
                return adIDs.adValue;
            }
        }
        return "";
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    public void setAdUnitID(String id) {
        adUnitID = id;
    }

    /**
     * Ignores its argument and always returns "", unlike the no-argument getter above.
     */
    public String getAdUnitID(NetworkAdIDType type)
    {
        return "";
    }

    public String getHashKey()
    {
        // For example, adID "7" and adUnitID "abc" give "7_abc". Before adUnitID is set, the
        // result is "7_null".
        return adID+"_"+adUnitID;
    }
}

/*
 * Keeps per-placeholder display settings, keyed by PlaceholderName, in one lazily created
 * instance. Configs are added with addPlaceholderConfig and read back through getters. The getters
 * fall back to a caller-supplied default, or to false for the static interstitial flag, when a
 * placeholder has no config or the field is unset.
 */
package com.draviza.sdk;

import androidx.annotation.Keep;

import com.draviza.sdk.bannerads.DravizaSdkBannerPosition;
import com.draviza.sdk.bannerads.DravizaSdkBannerSize;
import com.draviza.sdk.iconads.DravizaSdkIconSize;
import com.draviza.sdk.model.PlaceholderConfig;

import java.util.HashMap;

@Keep
public class CAPlaceholderDataSet {

    private static CAPlaceholderDataSet instance;
    private HashMap<PlaceholderName, PlaceholderConfig> placeholderConfigHashMap;

    private CAPlaceholderDataSet() {
        placeholderConfigHashMap = new HashMap<>();
    }

    public static CAPlaceholderDataSet getInstance() {
        if (instance == null) {
            instance = new CAPlaceholderDataSet();
        }
        return instance;
    }

    public void addPlaceholderConfig(PlaceholderConfig config) {
        // Keyed by config.name, so adding a second config with the same name replaces the first.
        placeholderConfigHashMap.put(config.name, config);
    }

    public DravizaSdkBannerPosition getDravizaSdkBannerPosition(PlaceholderName placeholderTag, DravizaSdkBannerPosition defaultValue) {
        // Falls back to defaultValue both when the placeholder has no config and when its config
        // leaves bannerPosition null, so a config that sets only bannerSize still returns
        // defaultValue here.
        if (placeholderConfigHashMap.containsKey(placeholderTag) && placeholderConfigHashMap.get(placeholderTag).bannerPosition != null) {
            return placeholderConfigHashMap.get(placeholderTag).bannerPosition;
        }
        return defaultValue;
    }

    public DravizaSdkBannerSize getDravizaSdkBannerSize(PlaceholderName placeholderTag, DravizaSdkBannerSize defaultValue) {
        if (placeholderConfigHashMap.containsKey(placeholderTag) && placeholderConfigHashMap.get(placeholderTag).bannerSize != null) {
            return placeholderConfigHashMap.get(placeholderTag).bannerSize;
        }
        return defaultValue;
    }


    public DravizaSdkIconSize getDravizaSdkIconSize (PlaceholderName placeholderTag, DravizaSdkIconSize defaultValue) {
        if (placeholderConfigHashMap.containsKey(placeholderTag) && placeholderConfigHashMap.get(placeholderTag).iconSize != null) {
            return placeholderConfigHashMap.get(placeholderTag).iconSize;
        }
        return defaultValue;
    }

    public boolean isStaticInterstitialEnabled (PlaceholderName placeholderTag) {
        if (placeholderConfigHashMap.containsKey(placeholderTag)) {
            // Unlike the getters above there is no default parameter, so a placeholder with no
            // config reports false.
            return placeholderConfigHashMap.get(placeholderTag).staticInterstitialEnabled;
        }
        return false;
    }

}

/*
 * Plain mutable holder of one placeholder's banner position and size, icon size and
 * static-interstitial switch; it has no logic, and fields left unset stay null or false.
 */
package com.draviza.sdk.model;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;
import com.draviza.sdk.bannerads.DravizaSdkBannerPosition;
import com.draviza.sdk.bannerads.DravizaSdkBannerSize;
import com.draviza.sdk.iconads.DravizaSdkIconSize;

/**
 * Settings of one placeholder, kept by CAPlaceholderDataSet under its name.
 */
@Keep
public class PlaceholderConfig {
    public PlaceholderName name;
    public DravizaSdkBannerPosition bannerPosition;
    public DravizaSdkBannerSize bannerSize;
    public DravizaSdkIconSize iconSize;
    public boolean staticInterstitialEnabled;
}

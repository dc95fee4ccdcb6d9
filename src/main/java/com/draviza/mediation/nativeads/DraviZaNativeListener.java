package com.draviza.mediation.nativeads;

import androidx.annotation.Keep;

/**
 * Result of one native ad load. Clicks are optional to handle.
 */
@Keep
public abstract class DraviZaNativeListener {

    public abstract void onNativeAdLoaded(MediatedNativeAd loadedAd);

    public abstract void onNativeAdLoadFailed();

    public void onNativeAdClicked(String adNetworkName) {
    }
}

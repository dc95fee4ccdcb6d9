/*
 * Abstract immersive ad handle: subclasses supply creative paths, media kind and tracking for both
 * the current and the refreshed creative, while this base holds the delegate that receives
 * lifecycle events.
 */
package com.draviza.sdk.immersiveads;

import androidx.annotation.Keep;

@Keep
public abstract class CAUnityImmersiveAd {

    public DravizaSdkUnityImmersiveAdDelegate immersiveAdDelegate;

    public abstract String getImmersiveContent();
    public abstract String getImmersiveContentForRefresh();
    public abstract boolean isImage();
    public abstract boolean isImageForRefresh();
    public abstract String getAdChoicesByteArray();
    public abstract void trackClick();
    public abstract void trackImpression();
    public abstract void trackImpressionForRefresh();
    public abstract void trackAdClose();
    public abstract void openPrivacyPolicy();

    /**
     * Replaces any previously set delegate.
     */
    public void setImmersiveAdDelegate(DravizaSdkUnityImmersiveAdDelegate delegate) {
        this.immersiveAdDelegate = delegate;
    }



}

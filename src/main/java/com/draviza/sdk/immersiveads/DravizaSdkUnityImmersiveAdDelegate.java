/*
 * Receives immersive ad lifecycle events: a load with the ad object and two flags, a load failure,
 * a refresh, shown, clicked and closed.
 */
package com.draviza.sdk.immersiveads;

import androidx.annotation.Keep;

@Keep
public interface DravizaSdkUnityImmersiveAdDelegate {

    void immersiveAdLoaded(CAUnityImmersiveAd immersiveAd, String s,
                           boolean caImmersiveAdSourceNetwork, boolean isRefreshAd);
    void immersiveAdFailedToLoad(String s, String s2);
    void immersiveAdRefreshEvent(String s);
    void immersiveAdShown(String s);
    void immersiveAdClicked(String s, String s2);
    void immersiveAdClosed(String s);
}

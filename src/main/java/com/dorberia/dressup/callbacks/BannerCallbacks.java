/*
 * Two no-argument callbacks signalling that a banner ad loaded or was shown.
 */
package com.dorberia.dressup.callbacks;

public interface BannerCallbacks {
    void onBannerLoaded();
    void onBannerShown();
}

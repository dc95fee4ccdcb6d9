/*
 * Ad callback for the preview screen that shows the interstitial as soon as it finishes loading;
 * the other events do nothing.
 */
package com.dorberia.dressup.activities

import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.callbacks.AdsCallback

class ImagesPreviewAdsCallback(private val screen: ImagesPreviewScreen) : AdsCallback {
    override fun onLoaded() {
        AdsManager.getInstance().showInterstitial(screen, PlaceholderName.Settings,true)
    }

    override fun onShown() {

    }

    override fun onDismiss() {

    }

    override fun onFailedToShow() {

    }
}

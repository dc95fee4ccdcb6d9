/*
 * Ad callback for the image overlay activity that shows an interstitial for the Settings
 * placeholder as soon as an ad loads. Show-failure, shown and dismiss events do nothing.
 */
package app.listeners;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.ImageOverlayActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

public final class ImageOverlayAdsCallback implements AdsCallback {
    public final ImageOverlayActivity activity;

    public ImageOverlayAdsCallback(ImageOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.Settings, true);
    }

    @Override
    public final void onFailedToShow() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onDismiss() {
    }
}

package app.listeners;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

/**
 * Shows the OptionB interstitial on the remove-watermark screen as soon as the ad loads; the other
 * callbacks do nothing.
 */
public final class WatermarkInterstitialCallback implements AdsCallback {
    public final RemoveWaterMarkActivity activity;

    public WatermarkInterstitialCallback(RemoveWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.OptionB, true);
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

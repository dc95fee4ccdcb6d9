package app.listeners;

import android.app.Activity;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

/**
 * Shows the About interstitial over the screen being closed as soon as the ad loads; the other
 * callbacks do nothing.
 */
public final class InterstitialCloseCallback implements AdsCallback {
    public final Activity activity;

    public InterstitialCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.About, true);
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

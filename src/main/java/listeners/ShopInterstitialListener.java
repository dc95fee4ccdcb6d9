package listeners;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.ShopActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

/**
 * Shows the About interstitial on the shop screen as soon as the ad loads. The shop loads the
 * regular (not static) interstitial, so the same kind is shown. The other callbacks do nothing.
 */
public final class ShopInterstitialListener implements AdsCallback {
    public final ShopActivity activity;

    public ShopInterstitialListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.About, false);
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

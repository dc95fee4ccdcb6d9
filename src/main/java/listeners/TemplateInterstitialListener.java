package listeners;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.TemplateScreen;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

/**
 * Shows the Activity1 interstitial on the template screen as soon as the ad loads; the other
 * callbacks do nothing.
 */
public final class TemplateInterstitialListener implements AdsCallback {
    public final TemplateScreen activity;

    public TemplateInterstitialListener(TemplateScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.Activity1, true);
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

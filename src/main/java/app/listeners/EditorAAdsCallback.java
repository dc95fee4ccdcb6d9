/*
 * Ad callback for the editor A activity that shows an interstitial for the Activity4 placeholder
 * as soon as an ad loads. Show-failure, shown and dismiss events do nothing.
 */
package app.listeners;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.AdsCallback;

public final class EditorAAdsCallback implements AdsCallback {
    public final EditorAActivity activity;

    public EditorAAdsCallback(EditorAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        AdsManager.getInstance().showInterstitial(activity, PlaceholderName.Activity4, true);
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

/*
 * Switches the cut-out screen from pan-and-zoom to erasing, the reverse of ZoomClickListener: only
 * the manual button is marked active, both erase panels appear, the DrawView action changes, and
 * the gesture view's controls are then turned off.
 */
package cutout;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.util.DrawView;

/**
 * Manual clear (erase) button: the finger erases again, so pan, zoom and double tap are turned
 * off, and the stroke and offset settings are shown.
 */
public final class ManualClearClickListener implements View.OnClickListener {
    public final MainCutOutActivity activity;
    public final ImageView manualClearButton;
    public final LottieAnimationView autoClearButton;
    public final ImageView zoomButton;

    public ManualClearClickListener(MainCutOutActivity activity, ImageView manualClearButton,
                                    LottieAnimationView autoClearButton, ImageView zoomButton) {
        this.activity = activity;
        this.manualClearButton = manualClearButton;
        this.autoClearButton = autoClearButton;
        this.zoomButton = zoomButton;
    }

    @Override
    public final void onClick(View view) {
        // Exactly one of the three tool buttons ends up activated, as in ZoomClickListener, so any
        // new tool button has to be cleared in both.
        manualClearButton.setActivated(true);
        autoClearButton.setActivated(false);
        zoomButton.setActivated(false);
        activity.manualClearSettingsLayout.setVisibility(View.VISIBLE);
        activity.pointerSettingLayout.setVisibility(View.VISIBLE);
        activity.drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);
        activity.disableGestureControls();
    }
}

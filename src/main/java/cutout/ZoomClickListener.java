package cutout;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.util.DrawView;

/**
 * Zoom button: the finger pans and zooms the picture instead of erasing (DrawView ignores touches
 * in ZOOM), so pan, zoom and double tap are turned on and the erase settings are hidden.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final MainCutOutActivity activity;
    public final ImageView zoomButton;
    public final ImageView manualClearButton;
    public final LottieAnimationView autoClearButton;

    public ZoomClickListener(MainCutOutActivity activity, ImageView zoomButton,
                             ImageView manualClearButton, LottieAnimationView autoClearButton) {
        this.activity = activity;
        this.zoomButton = zoomButton;
        this.manualClearButton = manualClearButton;
        this.autoClearButton = autoClearButton;
    }

    @Override
    public final void onClick(View view) {
        zoomButton.setActivated(true);
        manualClearButton.setActivated(false);
        autoClearButton.setActivated(false);
        activity.manualClearSettingsLayout.setVisibility(View.GONE);
        activity.pointerSettingLayout.setVisibility(View.GONE);
        activity.drawView.setAction(DrawView.DrawViewAction.ZOOM);
        activity.gestureView.getController().getSettings()
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true);
    }
}

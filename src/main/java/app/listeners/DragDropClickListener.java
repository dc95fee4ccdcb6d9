package app.listeners;

import android.view.View;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Click dispatcher; mode picks the target type: 1 EditorBActivity (layers panel), 2
 * RemoveWaterMarkActivity (watch a video to save without the watermark), any other mode
 * MainCutOutActivity (redo). A mismatched target fails the cast on click.
 */
public final class DragDropClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public DragDropClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1: {
                EditorBActivity activity = (EditorBActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_B_ACTIVITY, EventType.ICON, "Layers"));
                // Toggles the layers panel between GONE and VISIBLE.
                if (activity.binding.frameLayout.getVisibility() == View.GONE) {
                    activity.binding.frameLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.frameLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                RemoveWaterMarkActivity activity = (RemoveWaterMarkActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.REMOVE_WATERMARK_ACTIVITY, EventType.BTN, "RemoveWaterMark"));
                // The screen is its own rewarded callback: a completed video saves the clean image.
                AdsManager.getInstance().showRewarded(activity, activity, PlaceholderName.OptionB);
                return;
            }
            default: {
                MainCutOutActivity activity = (MainCutOutActivity) target;
                activity.drawView.redo();
            }
        }
    }
}

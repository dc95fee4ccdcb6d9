/*
 * Routes one click to one of three targets fixed at construction. Only the mode decides how target
 * is cast, so the pair must be built to match.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.MyCroppedImagesActivity;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Click dispatcher; mode picks the target type: 0 EditorCActivity (layers panel), 1 AlertDialog
 * (dismiss), any other mode MyCroppedImagesActivity (back). A mismatched target fails the cast on
 * click.
 */
public final class CroppedImagesBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public CroppedImagesBackClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EditorCActivity activity = (EditorCActivity) target;
                // The Layers click is logged before the panel changes, on every click, whether it
                // opens or closes the panel.
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_C_ACTIVITY, EventType.ICON, "Layers"));
                // Toggles the layers panel between GONE and VISIBLE.
                if (activity.binding.frameLayout.getVisibility() == View.GONE) {
                    activity.binding.frameLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.frameLayout.setVisibility(View.GONE);
                }
                // Each case returns, so it never falls through into the next one.
                return;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                return;
            }
            // Every mode other than 0 and 1 lands here. For example, mode 2 and mode -1 both treat
            // target as MyCroppedImagesActivity and run its back handling.
            default: {
                MyCroppedImagesActivity activity = (MyCroppedImagesActivity) target;
                activity.onBackPressed();
            }
        }
    }
}

/*
 * Handles the watermark dialog's close button. It logs a Cross dialog-button event for the
 * remove-watermark screen and dismisses the dialog, with no other change to the activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import java.util.Objects;

public final class WaterMarkCloseListener implements View.OnClickListener {
    public final RemoveWaterMarkActivity activity;
    public final AlertDialog dialog;

    public WaterMarkCloseListener(RemoveWaterMarkActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RemoveWaterMarkActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        int defaultValue = RemoveWaterMarkActivity.DEFAULT_VALUE;
        // A null activity throws here, before any event is logged or the dialog is dismissed.
        Objects.requireNonNull(activity);
        LogManager.getInstance()
                .log(activity, EventCreator.getInstance().createEvent(ScreenIDs.REMOVE_WATERMARK_ACTIVITY, EventType.DIALOG_BTN, "Cross"));
        // Dismissal comes after logging, so the event is recorded before the dialog closes.
        dialog.dismiss();
    }
}

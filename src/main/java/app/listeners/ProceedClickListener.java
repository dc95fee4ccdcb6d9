/*
 * Handles the tutorial dialog's Proceed button. The click is logged for EditorC, the radio
 * button's state decides whether AnimationLogic is called, and the dialog is closed.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Proceed button of EditorC's add-outlooks tutorial: logs the click, remembers "don't show again"
 * when checked, and dismisses the dialog.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final EditorCActivity activity;
    public final RadioButton doNotShow;
    public final AlertDialog dialog;

    public ProceedClickListener(EditorCActivity activity, RadioButton doNotShow, AlertDialog dialog) {
        this.activity = activity;
        this.doNotShow = doNotShow;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_C_ACTIVITY, EventType.DIALOG_BTN, "Proceed"));
        // Only a checked button calls showCapAnimation. When it is unchecked, the click just logs
        // and dismisses.
        if (doNotShow.isChecked()) {
            AnimationLogic.getInstance(activity.getApplicationContext()).showCapAnimation();
        }
        // Runs whether or not the button was checked, so Proceed always closes the dialog.
        dialog.dismiss();
    }
}

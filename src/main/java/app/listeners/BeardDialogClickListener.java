/*
 * Handles the dialog's Proceed button. It logs a dialog-button event for the editor B screen and
 * starts the beard animation only when the given radio button is checked. It then dismisses the
 * dialog. The activity, radio button and dialog are fixed at construction.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.util.AnimationLogic;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import java.util.Objects;

public final class BeardDialogClickListener implements View.OnClickListener {
    public final EditorBActivity activity;
    public final RadioButton radioButton;
    public final AlertDialog dialog;

    public BeardDialogClickListener(EditorBActivity activity, RadioButton radioButton, AlertDialog dialog) {
        this.activity = activity;
        this.radioButton = radioButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        RadioButton radioButton = this.radioButton;
        AppCompatDialog dialog = this.dialog;
        int defaultIndex = EditorBActivity.DEFAULT_INDEX;
        // A null activity throws here, before anything is logged or dismissed.
        Objects.requireNonNull(context);
        LogManager.getInstance()
                .log(context, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_B_ACTIVITY, EventType.DIALOG_BTN, "Proceed"));
        // An unchecked button skips the animation, but the dialog is still dismissed.
        // AnimationLogic gets the application context rather than the activity.
        if (radioButton.isChecked()) {
            AnimationLogic.getInstance(context.getApplicationContext()).showBeardAnimation();
        }
        dialog.dismiss();
    }
}

package cutout;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.util.AnimationLogic;

/**
 * Proceed button of the cut-out tutorial dialog: a checked "don't show" marks the remove
 * animation as seen, and the dialog closes either way.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final MainCutOutActivity activity;
    public final RadioButton dontShow;
    public final AlertDialog dialog;

    public ProceedClickListener(MainCutOutActivity activity, RadioButton dontShow, AlertDialog dialog) {
        this.activity = activity;
        this.dontShow = dontShow;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dontShow.isChecked()) {
            AnimationLogic.getInstance(activity.getApplicationContext()).showRemoveAnimation();
        }
        dialog.dismiss();
    }
}

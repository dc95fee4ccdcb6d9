/*
 * Finishes EditorA for any button id passed in which, so this listener belongs only on the
 * dialog's Yes button.
 */
package listeners;

import android.content.DialogInterface;

import com.dorberia.dressup.activities.EditorAActivity;

/**
 * Yes on EditorA's leave-unsaved dialog: closes EditorA.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final EditorAActivity activity;

    public ExitConfirmListener(EditorAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}

/*
 * Dialog button listener that finishes the editor B activity. The button index is ignored, so any
 * button it is attached to closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorberia.dressup.activities.EditorBActivity;

public final class EditorBExitListener implements DialogInterface.OnClickListener {
    public final EditorBActivity activity;

    public EditorBExitListener(EditorBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        int defaultIndex = EditorBActivity.DEFAULT_INDEX;
        activity.finish();
    }
}

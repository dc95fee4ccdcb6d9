/*
 * Dialog button listener that finishes the editor C activity. The button index is ignored, so any
 * button it is attached to closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorberia.dressup.activities.EditorCActivity;

public final class EditorCExitListener implements DialogInterface.OnClickListener {
    public final EditorCActivity activity;

    public EditorCExitListener(EditorCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        int defaultIndex = EditorCActivity.DEFAULT_INDEX;
        activity.finish();
    }
}

package com.amplifyframework.devmenu;

import android.content.Intent;
import android.view.View;

import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.MainActivity;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

/**
 * Click dispatcher; mode 1 expects an EditorAActivity (undo), any other mode a MainActivity (get
 * pro). A mismatched target fails the cast on click.
 */
public final class UndoOrProClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public UndoOrProClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1: {
                EditorAActivity activity = (EditorAActivity) target;
                // Skipped while an undo is still running or when there is nothing to undo.
                if (!activity.undoRedoManager.isInUndo() && activity.undoRedoManager.canUndo()) {
                    activity.undoRedoManager.undo(1);
                    activity.updateUndoRedoIcons();
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.ICON, "GetPro"));
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
            }
        }
    }
}

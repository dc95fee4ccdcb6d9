/*
 * Dialog click handler that finishes the EditorScreen it was built with; it ignores which button
 * index arrives, so the dialog must attach it only to the button that should close the editor.
 */
package listeners;

import android.content.DialogInterface;

import com.dorberia.dressup.activities.EditorScreen;

/**
 * Yes on the leave-unsaved dialog: closes the template editor.
 */
public final class YesClickListener implements DialogInterface.OnClickListener {
    public final EditorScreen editorScreen;

    public YesClickListener(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        editorScreen.finish();
    }
}

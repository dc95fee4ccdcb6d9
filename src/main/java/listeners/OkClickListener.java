package listeners;

import android.content.DialogInterface;

import com.dorberia.dressup.activities.EditorScreen;

/**
 * OK on the no-template dialog: the template could not be loaded, so the editor closes.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final EditorScreen editorScreen;

    public OkClickListener(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        editorScreen.finish();
    }
}

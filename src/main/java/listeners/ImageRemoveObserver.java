package listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;

/**
 * Takes the face image chosen in ChooseImageFragment and opens the cut-out screen on it through
 * the editor's result launcher; ActivityResultHandler receives the cut-out's "path". While one
 * cut-out is pending (stickerAddPending) a second one is not started.
 */
public final class ImageRemoveObserver implements Observer<Uri> {
    public final EditorScreen editorScreen;

    public ImageRemoveObserver(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    @Override
    public final void onChanged(Uri uri) {
        if (editorScreen.stickerAddPending) {
            return;
        }
        editorScreen.stickerAddPending = true;
        Intent intent = new Intent(editorScreen, MainCutOutActivity.class);
        intent.putExtra("image_path", uri);
        editorScreen.activityResultLauncher.launch(intent);
    }
}

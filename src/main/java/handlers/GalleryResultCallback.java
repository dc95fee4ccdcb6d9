package handlers;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorberia.dressup.fragment.ChooseImageFragment;

import java.io.File;

/**
 * Mode 0: result of the saved-crops list opened from ChooseImageFragment. A returned "path"
 * becomes the fragment's selected image; a cancelled list changes nothing.
 */
public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ChooseImageFragment fragment;
    public final int mode;

    public GalleryResultCallback(ChooseImageFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String path = result.getData().getStringExtra("path");
            if (path != null) {
                fragment.handleSelectedImage(Uri.fromFile(new File(path)));
            }
        }
    }
}

/*
 * Reacts to a new image Uri by decoding it into the editor screen's cached bitmap while the
 * loading animation is shown. When the sticker view holds exactly two stickers, the bitmap
 * replaces a sticker at once. Otherwise mode 4 of EditorUiTask is posted to the main looper to run
 * after half a second. Any failure hides the animation, shows an error toast and prints the stack
 * trace.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorScreen;

import java.io.InputStream;
import java.util.Objects;

public final class BackgroundUriObserver implements Observer {
    public final EditorScreen editorScreen;

    public BackgroundUriObserver(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        EditorScreen editorScreen = this.editorScreen;
        Uri uri = (Uri) obj;
        int defaultIndex = EditorScreen.DEFAULT_INDEX;
        Objects.requireNonNull(editorScreen);
        try {
            editorScreen.binding.animation.setVisibility(View.VISIBLE);
            // Try-with-resources closes the stream even when decoding throws.
            try (InputStream inputStream = editorScreen.getContentResolver().openInputStream(uri)) {
                editorScreen.cachedBitmap = BitmapFactory.decodeStream(inputStream);
            }
            if (editorScreen.binding.stickerView.getStickerCount() == 2) {
                editorScreen.replaceSticker(editorScreen.cachedBitmap);
                editorScreen.binding.animation.setVisibility(View.GONE);
            } else {
                // In this branch the animation is left visible, and the delayed task runs 500 ms
                // later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.EditorUiTask(editorScreen, 4), 500L);
            }
            // Fragments are popped on both sticker-count paths, but not when an exception is
            // caught.
            editorScreen.popAllFragments();
        } catch (Exception e) {
            editorScreen.binding.animation.setVisibility(View.GONE);
            Toast.makeText(editorScreen, editorScreen.getString(R.string.exception_message), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}

/*
 * Downloads an image from a URL, wraps it in a new sticker tagged with that URL and stores it in
 * stickerRef. It then posts AddStickerRunnable in mode 2 to the editor's main handler. The network
 * read blocks the thread that runs it. The follow-up task is posted on success and on failure
 * alike.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.dorberia.dressup.activities.EditorScreen;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import tasks.AddStickerRunnable;

public final class LoadStickerRunnable implements Runnable {
    public final EditorScreen editorScreen;
    public final String url;
    public final AtomicReference stickerRef;

    public LoadStickerRunnable(EditorScreen editorScreen, String url, AtomicReference stickerRef) {
        this.editorScreen = editorScreen;
        this.url = url;
        this.stickerRef = stickerRef;
    }

    @Override
    public final void run() {
        EditorScreen editorScreen = this.editorScreen;
        String url = this.url;
        AtomicReference stickerRef = this.stickerRef;
        int defaultIndex = EditorScreen.DEFAULT_INDEX;
        Objects.requireNonNull(editorScreen);
        try {
            Bitmap loadedBitmap;
            try (InputStream inputStream = new URL(url).openConnection().getInputStream()) {
                // decodeStream returns null for data it cannot decode, and that null still goes to
                // the BitmapDrawable constructor below.
                loadedBitmap = BitmapFactory.decodeStream(inputStream);
            }
            BitmapDrawable backgroundDrawable = new BitmapDrawable(editorScreen.getResources(), loadedBitmap);
            stickerRef.set(new DrawableSticker(backgroundDrawable));
            ((DrawableSticker) stickerRef.get()).setStringDrawable(url);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure stickerRef keeps its earlier value, and optionsPending is set before the
            // task is posted.
            editorScreen.optionsPending = true;
        }
        editorScreen.mainHandler.post(new AddStickerRunnable(editorScreen, stickerRef, 2));
    }
}

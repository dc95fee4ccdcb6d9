/*
 * Downloads an image from a URL and prepares a sticker replacement, blocking the thread that runs
 * it. It first posts ActivityRunnable in mode 0 to the main looper. It then stores the currently
 * selected sticker in stickerRef, and in replaceRef a new sticker that wraps the downloaded bitmap
 * and is tagged with its URL. A StickerAddReplaceTask in mode 2 is always posted to the editor's
 * main handler with both references, whether the download worked or not.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.dorberia.dressup.activities.EditorScreen;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadReplaceStickerRunnable implements Runnable {
    public final EditorScreen editorScreen;
    public final String url;
    public final AtomicReference stickerRef;
    public final AtomicReference replaceRef;

    public LoadReplaceStickerRunnable(EditorScreen editorScreen, String url, AtomicReference stickerRef, AtomicReference replaceRef) {
        this.editorScreen = editorScreen;
        this.url = url;
        this.stickerRef = stickerRef;
        this.replaceRef = replaceRef;
    }

    @Override
    public final void run() {
        EditorScreen editorScreen = this.editorScreen;
        String url = this.url;
        AtomicReference stickerRef = this.stickerRef;
        AtomicReference replaceRef = this.replaceRef;
        int defaultIndex = EditorScreen.DEFAULT_INDEX;
        Objects.requireNonNull(editorScreen);
        // This is posted before the download begins, so it can run on the main thread while the
        // network read is still going.
        new Handler(Looper.getMainLooper()).post(new ActivityRunnable(editorScreen, 0));
        try (InputStream inputStream = new URL(url).openConnection().getInputStream()) {
            Bitmap loadedBitmap = BitmapFactory.decodeStream(inputStream);
            BitmapDrawable backgroundDrawable = new BitmapDrawable(editorScreen.getResources(), loadedBitmap);
            // The current sticker is read after the download, so it reflects whatever is selected
            // at that moment.
            stickerRef.set((DrawableSticker) editorScreen.binding.stickerView.getCurrentSticker());
            replaceRef.set(new DrawableSticker(backgroundDrawable));
            ((DrawableSticker) replaceRef.get()).setStringDrawable(url);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the references may be left unset, and optionsPending is raised before the
            // follow-up task is posted.
            editorScreen.optionsPending = true;
        }
        editorScreen.mainHandler.post(new androidx.emoji2.text.StickerAddReplaceTask(editorScreen, stickerRef, replaceRef, 2));
    }
}

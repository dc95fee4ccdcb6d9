package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorberia.dressup.activities.EditorCActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on EditorC's executor: downloads a replacement for the selected sticker, then on the main
 * thread swaps it in with an undo step and updates its layer row, as the template editor does. A
 * failed download replaces nothing. Either way an open options fragment is popped.
 */
public final class StickerReplaceTask implements Runnable {
    public final EditorCActivity activity;
    public final String url;
    public final AtomicReference drawableRef;
    public final AtomicReference bitmapRef;

    public StickerReplaceTask(EditorCActivity activity, String url, AtomicReference drawableRef, AtomicReference bitmapRef) {
        this.activity = activity;
        this.url = url;
        this.drawableRef = drawableRef;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public final void run() {
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            bitmapRef.set(BitmapFactory.decodeStream(in));
            if (bitmapRef.get() != null) {
                drawableRef.set(new BitmapDrawable(activity.getResources(), (Bitmap) bitmapRef.get()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.mainHandler.post(() -> {
            DrawableSticker oldSticker = (DrawableSticker) activity.binding.stickerView.getCurrentSticker();
            if (drawableRef.get() != null && oldSticker != null) {
                DrawableSticker newSticker = new DrawableSticker((Drawable) drawableRef.get());
                newSticker.setStringDrawable(url);
                // Recorded before the swap, while the old sticker is still in place.
                activity.undoRedoManager.stickerReplaceUndoRedo(oldSticker, newSticker);
                activity.undoRedoManager.replaceSticker(oldSticker, newSticker);
                activity.dragDropAdapter.replaceSticker(newSticker.getDrawable(), oldSticker.getStickerName());
            }
            activity.popBackStackSafely();
        });
    }
}

package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.EditorScreen;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Editor sticker task; target and args must be the types the mode casts them to.
 * Mode 1 (EditorC, url, bitmap ref) runs on the editor's executor: downloads the sticker image,
 * then adds it on the main thread (addGraphics also closes the loading fragment; a failed download
 * adds nothing and shows "Sticker not added").
 * Mode 2 (EditorScreen, old sticker ref, new sticker ref) runs on the main thread after
 * LoadReplaceStickerRunnable: replaces the selected sticker, unless the load failed
 * (optionsPending), then hides the "Replacing Sticker" progress.
 */
public final class StickerAddReplaceTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public StickerAddReplaceTask(Object target, Object arg1, Object arg2, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                EditorCActivity activity = (EditorCActivity) target;
                String url = (String) arg1;
                AtomicReference bitmapRef = (AtomicReference) arg2;
                try (InputStream in = new URL(url).openConnection().getInputStream()) {
                    bitmapRef.set(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.mainHandler.post(() -> {
                    Bitmap bitmap = (Bitmap) bitmapRef.get();
                    DrawableSticker sticker = null;
                    if (bitmap != null) {
                        sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                        sticker.setStringDrawable(url);
                    }
                    activity.addGraphics(sticker);
                });
                return;
            }
            case 2: {
                EditorScreen editorScreen = (EditorScreen) target;
                DrawableSticker oldSticker = (DrawableSticker) ((AtomicReference) arg1).get();
                DrawableSticker newSticker = (DrawableSticker) ((AtomicReference) arg2).get();
                if (editorScreen.optionsPending) {
                    editorScreen.optionsPending = false;
                } else if (oldSticker != null) {
                    // Recorded before the swap, while the old sticker is still in place.
                    editorScreen.undoRedoManager.stickerReplaceUndoRedo(oldSticker, newSticker);
                    editorScreen.undoRedoManager.replaceSticker(oldSticker, newSticker);
                    editorScreen.dragDropAdapter.replaceSticker(newSticker.getDrawable(), oldSticker.getStickerName());
                }
                // Posted, so the progress is hidden after ActivityRunnable's own post that shows it.
                editorScreen.mainHandler.post(() ->
                        editorScreen.binding.layoutProgress.getRoot().setVisibility(View.GONE));
                editorScreen.popAllFragments();
                return;
            }
        }
    }
}

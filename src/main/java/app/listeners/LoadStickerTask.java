/*
 * Downloads a sticker image from a URL and passes it to the UI thread in one of two ways, chosen
 * by mode. Mode 0 targets EditorBActivity: it wraps the bitmap in a plain sticker and posts
 * AddStickerTask in mode 1. Any other mode targets EditorScreen: it builds a locked foreground
 * sticker placed on the background image's display rect, copies that image's display matrix into
 * it, and posts AddForegroundRunnable in mode 4. In both paths the network read blocks the running
 * thread, a failure sets a flag on the activity, and the follow-up task is still posted.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.EditorScreen;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import jobs.AddStickerTask;
import tasks.AddForegroundRunnable;

public final class LoadStickerTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    public final String url;
    public final AtomicReference stickerRef;

    /**
     * The activity must be an EditorBActivity when mode is 0 and an EditorScreen otherwise, or the
     * cast in run throws ClassCastException.
     */
    public LoadStickerTask(AppCompatActivity activity, String url, AtomicReference stickerRef, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.stickerRef = stickerRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EditorBActivity editorBActivity = (EditorBActivity) activity;
                String url = this.url;
                AtomicReference stickerRef = this.stickerRef;
                int defaultIndex = EditorBActivity.DEFAULT_INDEX;
                Objects.requireNonNull(editorBActivity);
                try {
                    Bitmap loadedBitmap;
                    try (InputStream in = new URL(url).openConnection().getInputStream()) {
                        loadedBitmap = BitmapFactory.decodeStream(in);
                    }
                    BitmapDrawable backgroundDrawable = new BitmapDrawable(editorBActivity.getResources(), loadedBitmap);
                    stickerRef.set(new DrawableSticker(backgroundDrawable));
                    ((DrawableSticker) stickerRef.get()).setStringDrawable(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure uiReady is raised before the add task is posted, and stickerRef
                    // keeps its earlier value.
                    editorBActivity.uiReady = true;
                }
                editorBActivity.mainHandler.post(new AddStickerTask(editorBActivity, stickerRef, 1));
                return;
            }
            default: {
                EditorScreen editorScreen = (EditorScreen) activity;
                String url = this.url;
                AtomicReference stickerRef = this.stickerRef;
                int defaultIndex = EditorScreen.DEFAULT_INDEX;
                Objects.requireNonNull(editorScreen);
                try {
                    Bitmap loadedBitmap;
                    try (InputStream in = new URL(url).openConnection().getInputStream()) {
                        loadedBitmap = BitmapFactory.decodeStream(in);
                    }
                    Drawable backgroundDrawable = new BitmapDrawable(editorScreen.getResources(), loadedBitmap);
                    // This is the rect the background image currently takes up in the view, as
                    // reported by its attacher.
                    RectF imageRect = editorScreen.binding.stickerViewBackgroundImg.getAttacher().getDisplayRect();

                    // The int casts truncate each edge; for example, left 10.7 becomes 10 and
                    // right 300.9 becomes 300.
                    Rect rect = new Rect(
                            (int) imageRect.left,
                            (int) imageRect.top,
                            (int) imageRect.right,
                            (int) imageRect.bottom
                    );

                    // The drawable and the sticker get the same rect, so both share one box.
                    backgroundDrawable.setBounds(rect);

                    stickerRef.set(new DrawableSticker(backgroundDrawable, rect));
                    ((DrawableSticker) stickerRef.get()).setLockSticker(true);
                    // getDisplayMatrix fills the sticker's backup matrix in place with the
                    // background's current matrix.
                    editorScreen.binding.stickerViewBackgroundImg.getAttacher().getDisplayMatrix(((DrawableSticker) stickerRef.get()).getBackupMatrix());
                    ((DrawableSticker) stickerRef.get()).setPriorityBit(1);
                    ((DrawableSticker) stickerRef.get()).setStoredWidth(imageRect.right - imageRect.left);
                    ((DrawableSticker) stickerRef.get()).setStoredHeight((int) (imageRect.bottom - imageRect.top));
                    ((DrawableSticker) stickerRef.get()).setStringDrawable(url);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("addForeground", String.valueOf(e.getMessage()));
                    // optionsPending is set before the foreground task is posted, whatever stage
                    // of the build failed.
                    editorScreen.optionsPending = true;
                }
                editorScreen.mainHandler.post(new AddForegroundRunnable(editorScreen, stickerRef, 4));
            }
        }
    }
}

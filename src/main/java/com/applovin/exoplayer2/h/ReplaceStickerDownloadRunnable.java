package com.applovin.exoplayer2.h;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.dorberia.dressup.activities.EditorBActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import app.listeners.DeferredEditorTask;

/**
 * Mode 1 runs on EditorB's executor: downloads a replacement for the selected sticker, like
 * LoadReplaceStickerRunnable does for the template editor, then posts DeferredEditorTask to make
 * the replace on the main thread. A failed download sets uiReady and leaves both refs unset.
 */
public final class ReplaceStickerDownloadRunnable implements Runnable {
    public final int mode;
    public final EditorBActivity activity;
    public final String url;
    public final AtomicReference stickerRef;
    public final AtomicReference replaceRef;

    public ReplaceStickerDownloadRunnable(EditorBActivity activity, String url, AtomicReference stickerRef, AtomicReference replaceRef, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
        this.stickerRef = stickerRef;
        this.replaceRef = replaceRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                try (InputStream in = new URL(url).openConnection().getInputStream()) {
                    Bitmap loadedBitmap = BitmapFactory.decodeStream(in);
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), loadedBitmap);
                    stickerRef.set(activity.binding.stickerView.getCurrentSticker());
                    replaceRef.set(new DrawableSticker(drawable));
                    ((DrawableSticker) replaceRef.get()).setStringDrawable(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.uiReady = true;
                }
                activity.mainHandler.post(new DeferredEditorTask(activity, stickerRef, replaceRef, 2));
        }
    }
}

/*
 * Stand-in for com.xiaopo.flying.sticker.DrawableSticker (the editor's canvas library, not served
 * here), written from the app's calls: an image layer, made from a drawable or loaded from a file
 * path or an http(s) URL.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private float width;
    private float height;
    private String stringDrawable;
    private int intDrawable;

    /** Sized by the drawable's intrinsic size. */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();
    }

    /** Sized by the given rect; the drawable is stretched over it. */
    public DrawableSticker(Drawable drawable, Rect rect) {
        this.drawable = drawable;
        width = rect.width();
        height = rect.height();
    }

    /**
     * Loads the image at once, so callers make it off the main thread. The path is kept as the
     * sticker's drawable string. The layer number is not kept: the view's list order is the layer
     * order.
     */
    public DrawableSticker(String urlOrPath, Context context, boolean locked, int layer) {
        this(new BitmapDrawable(context.getResources(), load(urlOrPath)));
        stringDrawable = urlOrPath;
        this.locked = locked;
    }

    private static Bitmap load(String urlOrPath) {
        try (InputStream in = urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")
                ? new URL(urlOrPath).openStream() : new FileInputStream(urlOrPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + urlOrPath);
            }
            return bitmap;
        } catch (IOException e) {
            throw new IllegalStateException("sticker image not loaded: " + urlOrPath, e);
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    float getWidth() {
        return width;
    }

    @Override
    float getHeight() {
        return height;
    }

    @Override
    void drawContent(Canvas canvas) {
        // The drawable may also be shown elsewhere (the layer list), so its bounds are put back.
        Rect previous = drawable.copyBounds();
        drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        drawable.draw(canvas);
        drawable.setBounds(previous);
    }

    public String getStringDrawable() {
        return stringDrawable;
    }

    public void setStringDrawable(String stringDrawable) {
        this.stringDrawable = stringDrawable;
    }

    /** Keeps the pixel width the caller gives for the image. */
    public void setIntDrawable(int intDrawable) {
        this.intDrawable = intDrawable;
    }

    /** A locked sticker is not picked or moved by touch. */
    public void setLockSticker(boolean locked) {
        this.locked = locked;
    }

    /** Stickers with a higher priority are drawn above those with a lower one. */
    public void setPriorityBit(int priorityBit) {
        this.priorityBit = priorityBit;
    }

    public void setStoredWidth(float width) {
        this.width = width;
    }

    public void setStoredHeight(int height) {
        this.height = height;
    }
}

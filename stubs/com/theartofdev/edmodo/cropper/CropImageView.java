/*
 * Stand-in for the crop view of com.theartofdev.edmodo.cropper (not served here), written from the
 * app's calls in ImageCroppingActivity: it loads an image from a Uri in the background, shows it
 * fitted to the view with a crop window over it (the whole image when free, else the largest
 * centred window at the chosen ratio), lets a drag move the window or resize it from a corner, and
 * returns the part of the image under the window as a new bitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private Bitmap bitmap;
    /** Crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;

    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final float touchSlop;
    private int dragMode; // 0 none, 1 move, 2..5 corner left-top, right-top, right-bottom, left-bottom
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        border.setStrokeWidth(2 * density);
        touchSlop = 24 * density;
    }

    /** Decodes the image off the main thread, scaled down to at most MAX_SIDE pixels a side. */
    public void setImageUriAsync(Uri uri) {
        final Context context = getContext().getApplicationContext();
        LOADER.execute(() -> {
            Bitmap decoded = null;
            try {
                // The image is decoded as stored and is not turned by its EXIF orientation, unlike
                // the library's crop view, which rotates images by their EXIF data.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int sample = 1;
                while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                android.util.Log.e("CropImageView", "cannot load " + uri, e);
            }
            final Bitmap result = decoded;
            post(() -> {
                bitmap = result;
                resetCropWindow();
            });
        });
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropWindow();
    }

    /** Fixes the window to aspectX : aspectY. */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setFixedAspectRatio(true);
    }

    /** A new bitmap holding the image under the crop window, or null when no image is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect r = new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || r.isEmpty()) return null;
        Bitmap out = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, r, new Rect(0, 0, r.width(), r.height()), bitmapPaint);
        return out;
    }

    private void resetCropWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
                float ratio = (float) aspectX / aspectY;
                float cw = Math.min(w, h * ratio), ch = cw / ratio;
                crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
            } else {
                crop.set(0, 0, w, h);
            }
        }
        invalidate();
    }

    private void updateMatrices() {
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) return;
        updateMatrices();
        canvas.drawBitmap(bitmap, toView, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(crop);
        toView.mapRect(image);
        toView.mapRect(window);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(window, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateMatrices();
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = toBitmap.mapRadius(touchSlop);
                dragMode = near(p, crop.left, crop.top, slop) ? 2 : near(p, crop.right, crop.top, slop) ? 3
                        : near(p, crop.right, crop.bottom, slop) ? 4 : near(p, crop.left, crop.bottom, slop) ? 5
                        : crop.contains(p[0], p[1]) ? 1 : 0;
                lastX = p[0];
                lastY = p[1];
                if (dragMode != 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    float dx = Math.max(-crop.left, Math.min(p[0] - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(p[1] - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragMode > 1) {
                    resizeFromCorner(p[0], p[1]);
                }
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                return true;
        }
        return false;
    }

    private static boolean near(float[] p, float x, float y, float slop) {
        return Math.abs(p[0] - x) <= slop && Math.abs(p[1] - y) <= slop;
    }

    /** Moves the dragged corner to (x, y) inside the image; the opposite corner stays put. */
    private void resizeFromCorner(float x, float y) {
        boolean left = dragMode == 2 || dragMode == 5, top = dragMode == 2 || dragMode == 3;
        float ax = left ? crop.right : crop.left, ay = top ? crop.bottom : crop.top;
        float min = Math.max(1, toBitmap.mapRadius(touchSlop * 2));
        float maxW = left ? ax : bitmap.getWidth() - ax, maxH = top ? ay : bitmap.getHeight() - ay;
        float w = Math.max(min, Math.min(Math.abs(x - ax), maxW));
        float h = Math.max(min, Math.min(Math.abs(y - ay), maxH));
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            w = Math.min(Math.max(w, h * ratio), Math.min(maxW, maxH * ratio));
            h = w / ratio;
        }
        crop.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}

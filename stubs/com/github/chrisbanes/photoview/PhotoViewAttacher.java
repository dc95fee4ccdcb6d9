/*
 * Stand-in for PhotoViewAttacher of com.github.chrisbanes.photoview (not served here), written from
 * the app's calls: it reports where the image is drawn (display rect and matrix, in view pixels)
 * and, while zoomable, turns pinch and drag gestures into a zoom matrix over the fitted image.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /** Zoom and pan applied on top of the image view's own matrix. */
    final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private float scale = 1f, lastX, lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale <= 1.001f) {
                    scale = 1f;
                    zoomMatrix.reset();
                }
                PhotoViewAttacher.this.imageView.invalidate();
                return true;
            }
        });
    }

    void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = 1f;
            zoomMatrix.reset();
            imageView.invalidate();
        }
    }

    boolean onTouch(MotionEvent event) {
        if (!zoomable || imageView.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            imageView.invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        if (imageView.getParent() != null) imageView.getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }

    /** Copies into matrix the transform from drawable pixels to view pixels. */
    public void getDisplayMatrix(Matrix matrix) {
        matrix.set(imageView.getImageMatrix());
        matrix.postTranslate(imageView.getPaddingLeft(), imageView.getPaddingTop());
        matrix.postConcat(zoomMatrix);
    }

    /** Where the image is drawn in the view, or null before it has an image and a size. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || imageView.getWidth() == 0 || imageView.getHeight() == 0) return null;
        RectF rect = new RectF(drawable.getBounds());
        Matrix matrix = new Matrix();
        getDisplayMatrix(matrix);
        matrix.mapRect(rect);
        return rect;
    }
}

/*
 * Shows a bitmap scaled to fit the view and lets touch strokes erase it (MANUAL_CLEAR) or paint
 * over it (REPAIR). Each finished stroke is pushed onto undoStack as a path and paint pair, and
 * onDraw replays the whole stack over the bitmap on every frame. In AUTO_CLEAR a touch instead
 * sends its point to an AutoClearTask on a single-thread executor. The stroke point sits distance
 * pixels above the finger, and indicator views follow it. setIndicatorModule and setButtons must
 * be called before touch input, because onTouchEvent uses those views without null checks.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import autoclear.AutoClearTask;

public class DrawView extends View {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Each entry is either a stroke, as ((path, paint), null), or an earlier bitmap, as (null,
     * bitmap). Undo restores that bitmap in place of currentBitmap.
     */
    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> undoStack = new Stack<>();
    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> redoStack = new Stack<>();
    public Bitmap currentBitmap;

    public Paint eraserPaint, repairPaint;
    public Path path;

    public DrawViewAction action;

    /**
     * Vertical offset in pixels from the finger up to the stroke point. setStrokeWidth may move it
     * between 150 and 200 until setDistance is called.
     */
    public int distance = 150;
    public boolean distanceSet = false;

    public ImageView indicatorView, indicatorHandle, undoButton, redoButton;

    public float lastX, lastY;
    /**
     * A single thread runs auto-clear tasks one at a time, in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public View loadingModal;
    public Handler handler = new Handler(Looper.getMainLooper());

    public enum DrawViewAction {
        AUTO_CLEAR, MANUAL_CLEAR, REPAIR, ZOOM
    }

    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        path = new Path();

        // The CLEAR transfer mode turns every pixel under the stroke transparent, whatever the
        // paint colour.
        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setDither(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);


        // setAlpha(250) on a transparent black colour gives ARGB 0xFA000000. Repair strokes
        // therefore draw as near-opaque black, with no transfer mode.
        repairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        repairPaint.setDither(true);
        repairPaint.setColor(Color.TRANSPARENT);
        repairPaint.setStyle(Paint.Style.STROKE);
        repairPaint.setStrokeJoin(Paint.Join.ROUND);
        repairPaint.setStrokeCap(Paint.Cap.ROUND);
        repairPaint.setAlpha(250);
    }

    /**
     * Does nothing while either size is zero or no bitmap is set, for example before the first
     * layout. Example: a 1000x500 bitmap fitted to 800x800 is scaled by 0.8 to 800x400.
     */
    public final void fitBitmapToSize(int width, int height) {
        if (width > 0 && height > 0 && currentBitmap != null) {

            // get target size of image
            RectF targetSize = new RectF(0, 0, width, height);

            // scale and center
            Matrix matrix = new Matrix();
            // CENTER uses the smaller of the two axis scales, so the aspect ratio is kept and the
            // result fits inside the target.
            matrix.setRectToRect(new RectF(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight()), targetSize, Matrix.ScaleToFit.CENTER);

            // recreate
            currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            // Keeps an alpha channel so that erased pixels stay transparent.
            currentBitmap.setHasAlpha(true);

            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        if (currentBitmap != null) {
            // Integer division centres the bitmap. An 800x400 bitmap on an 800x800 canvas is drawn
            // at top 200.
            canvas.drawBitmap(currentBitmap, (canvas.getWidth() - currentBitmap.getWidth()) / 2, (canvas.getHeight() - currentBitmap.getHeight()) / 2, null);

            // Replays strokes in push order. Bitmap-only entries have a null first and are
            // skipped.
            Iterator<Pair<Pair<Path, Paint>, Bitmap>> iterator = undoStack.iterator();

            while (iterator.hasNext()) {
                Pair<Pair<Path, Paint>, Bitmap> undoPair = iterator.next();

                if (undoPair.first != null) {
                    canvas.drawPath(undoPair.first.first, undoPair.first.second);
                }
            }

            // From the first REPAIR frame on, eraserPaint refers to the same object as
            // repairPaint. The live path and strokes pushed later then use repairPaint.
            if (action == DrawViewAction.REPAIR) {
                canvas.drawBitmap(getDrawingCache(), 0, 0, null);
                getDrawingCache().eraseColor(Color.TRANSPARENT);

                eraserPaint = repairPaint;
            }

            // The unfinished stroke is drawn last, on top of the bitmap and the committed strokes.
            if (action == DrawViewAction.MANUAL_CLEAR || action == DrawViewAction.REPAIR)
                canvas.drawPath(path, eraserPaint);
        }

        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Refits the bitmap whenever the view size changes. This also completes a setBitmap call
        // made before layout.
        fitBitmapToSize(w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the executor down, and a shut-down executor rejects new
        // tasks, so a fresh one is made on reattach.
        if (executor.isShutdown())
            executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdown lets queued tasks finish but accepts no new ones.
        executor.shutdown();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Half the indicator's size, used to centre it on the stroke point. The int division
        // happens before the conversion to float.
        float uType = indicatorView.getWidth() / 2;
        float uType2 = indicatorView.getHeight() / 2;
        if (currentBitmap != null && action != DrawViewAction.ZOOM) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Raw minus local Y is the view's vertical offset on screen. It converts
                    // screen coordinates into the indicator's positioning frame.
                    float difference = event.getRawY() - event.getY();

                    if (action == DrawViewAction.MANUAL_CLEAR) {

                        indicatorView.setX(event.getRawX() - uType);
                        indicatorView.setY(event.getRawY() - difference - distance - uType2);

                        indicatorHandle.setX(event.getRawX());
                        indicatorHandle.setY(event.getRawY() - difference);
                    }

                    Log.e("set", "--------- TOP ----------");
                    Log.e("set", "Now X" + event.getY());
                    Log.e("set", "next Y" + (event.getY() - distance));

                    // Example: a touch at (300, 500) with distance 150 gives the stroke point
                    // (300, 350).
                    float nextX = event.getX();
                    float nextY = event.getY() - distance;

                    lastX = nextX;
                    lastY = nextY;

                    // Any new touch drops the redo history.
                    redoStack.clear();
                    redoButton.setEnabled(false);

                    if (action == DrawViewAction.AUTO_CLEAR) {
                        WeakReference<View> viewWeakReference = new WeakReference<>(this);
                        AtomicReference<Bitmap> bitmapAtomicReference = new AtomicReference<>();
                        // The task receives the view, a weak reference to it, the point cast to
                        // int and an empty AtomicReference. No path is started in this mode.
                        executor.execute(new AutoClearTask(this, viewWeakReference, (int) nextX, (int) nextY, bitmapAtomicReference));
                    } else {
                        path.moveTo(nextX, nextY);
                    }
                    invalidate();

                    return true;
                }

                case MotionEvent.ACTION_MOVE:
                    float difference = event.getRawY() - event.getY();

                    if (action == DrawViewAction.MANUAL_CLEAR) {
                        indicatorView.setVisibility(View.VISIBLE);
                        // A zero duration moves the indicator at once to follow the finger.
                        indicatorView.animate().x(event.getRawX() - uType).y(event.getRawY() - difference - distance - uType2).setDuration(0).start();

                        indicatorHandle.setVisibility(View.VISIBLE);
                        // Centres the handle horizontally, with its bottom edge at the finger.
                        indicatorHandle.animate().x(event.getRawX() - indicatorHandle.getWidth() / 2).y(event.getRawY() - difference - indicatorHandle.getHeight()).setDuration(0).start();
                    }

                    float nextX = event.getX();
                    float nextY = event.getY() - distance;

                    if (action == DrawViewAction.MANUAL_CLEAR || action == DrawViewAction.REPAIR) {
                        // Moves under 4 pixels on both axes are ignored and lastX/lastY stay put,
                        // so small moves add up until one passes the threshold. quadTo uses the
                        // last point as control and the midpoint as end, which smooths the line.
                        // For example, last (100,100) and next (110,104) give end (105,102).
                        float xDiff = Math.abs(nextX - lastX);
                        float yDiff = Math.abs(nextY - lastY);

                        if (xDiff >= 4f || yDiff >= 4f) {
                            path.quadTo(lastX, lastY, (nextX + lastX) / 2, (nextY + lastY) / 2);
                            lastX = nextX;
                            lastY = nextY;
                        }
                    }
                    invalidate();

                    return true;

                case MotionEvent.ACTION_UP:

                    if (action == DrawViewAction.MANUAL_CLEAR || action == DrawViewAction.REPAIR) {
                        // Closes the stroke at the last accepted point and pushes it with the
                        // current paint object. A new Path follows so the pushed one is not
                        // extended.
                        path.lineTo(lastX, lastY);
                        undoStack.push(new Pair<>(new Pair<>(path, eraserPaint), null));

                        path = new Path();
                        undoButton.setEnabled(true);
                    }

                    invalidate();

                    return true;
            }
        }

        // Reached when there is no bitmap, in ZOOM mode, or for other actions such as cancel.
        return super.onTouchEvent(event);
    }

    /**
     * Mirrors undo. A bitmap entry swaps with currentBitmap, and the replaced bitmap goes onto
     * undoStack. A stroke entry moves back unchanged.
     */
    public void redo() {
        if (redoStack.size() > 0) {

            Pair<Pair<Path, Paint>, Bitmap> redoPair = redoStack.pop();

            if (redoPair.second != null) {
                undoStack.push(new Pair<>(null, currentBitmap));
                currentBitmap = redoPair.second;
            } else
                undoStack.push(redoPair);

            if (redoStack.isEmpty())
                redoButton.setEnabled(false);

            undoButton.setEnabled(true);

            invalidate();
        }
    }

    public void setAction(DrawViewAction action) {
        this.action = action;
        // Copies the paint so strokes already pushed keep their own alpha and mode.
        eraserPaint = new Paint(eraserPaint);
        if (this.action == DrawViewAction.REPAIR)
            eraserPaint.setAlpha(150);
        if (this.action == DrawViewAction.MANUAL_CLEAR)
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;

        // Skipped while the view is unlaid (size 0). onSizeChanged fits the bitmap later.
        fitBitmapToSize(getWidth(), getHeight());
    }

    public void setButtons(ImageView undo, ImageView redo) {
        this.undoButton = undo;
        this.redoButton = redo;
    }

    /**
     * A distance of 15 or less hides the handle. distanceSet stops setStrokeWidth from changing
     * distance after this call.
     */
    public void setDistance(int length) {
        distance = length;
        if (distance <= 15)
            indicatorHandle.setVisibility(GONE);
        else
            indicatorHandle.setVisibility(VISIBLE);

        distanceSet = true;
    }


    public void setIndicatorModule(ImageView indicator, ImageView indicatorHandle) {
        this.indicatorView = indicator;
        this.indicatorHandle = indicatorHandle;
    }

    public void setStrokeWidth(int width) {
        // A copy keeps earlier strokes at their old width. The indicator is resized to a square of
        // the stroke width.
        eraserPaint = new Paint(eraserPaint);
        eraserPaint.setStrokeWidth(width);

        repairPaint.setStrokeWidth(width);

        indicatorView.setLayoutParams(new FrameLayout.LayoutParams((int) eraserPaint.getStrokeWidth(), (int) eraserPaint.getStrokeWidth()));
        // Example: width 60 at the default distance gives 200, and a later width of 40 resets it
        // to 150.
        if (width > 50 && distance == 150 && !distanceSet)
            distance += 50;
        else if (width <= 50 && distance > 150 && !distanceSet)
            distance = 150;
    }

    /**
     * Pops one entry. A bitmap entry swaps with currentBitmap and pushes the replaced bitmap onto
     * redoStack. A stroke entry moves to redoStack, so onDraw no longer draws it.
     */
    public void undo() {
        if (undoStack.size() > 0) {

            Pair<Pair<Path, Paint>, Bitmap> undoPair = undoStack.pop();

            if (undoPair.second != null) {
                redoStack.push(new Pair<>(null, currentBitmap));
                currentBitmap = undoPair.second;
            } else
                redoStack.push(undoPair);

            if (undoStack.isEmpty())
                undoButton.setEnabled(false);

            redoButton.setEnabled(true);

            invalidate();
        }
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setLoadingModal(View v) {
        this.loadingModal = v;
    }
}

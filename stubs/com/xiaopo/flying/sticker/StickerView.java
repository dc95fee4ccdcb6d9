/*
 * Stand-in for com.xiaopo.flying.sticker.StickerView (the editor's canvas library, not served
 * here), written from the app's calls: a view that draws its stickers in layer order, picks one by
 * touch, drags it with one finger, scales and turns it with two, flips and deletes it with the
 * corner buttons of its border, reorders layers, reports each step to its listener and renders
 * what it shows into a bitmap.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        /** index: the layer the sticker had. */
        void onStickerDeleted(Sticker sticker, int index);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        /** direction: 1 horizontal, 2 vertical. */
        void onStickerFlipped(Sticker sticker, int direction);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private static final long DOUBLE_TAP_MS = 300;

    /** Layer order: index 0 is the bottom layer (the top one when reverse is set). */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final Matrix startMatrix = new Matrix();
    private OnStickerOperationListener listener;
    private Sticker handlingSticker;
    private boolean borderShown;
    private boolean constrained;
    private boolean reverse;
    private String imageRes;
    private String stringBackground;
    private Integer childColor;
    private boolean inColor;

    private int gesture = NONE;
    private boolean moved;
    private boolean zoomed;
    private float downX, downY, startDistance, startAngle, startMidX, startMidY;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setStrokeWidth(2 * density);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds on top, centred in the view, makes it current and reports it. */
    public void addSticker(Sticker sticker) {
        addSticker(sticker, stickers.size());
    }

    /** Adds at the given layer (past the top: on top), centred, current, and reports it. */
    public void addSticker(Sticker sticker, int position) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(Math.min(position, stickers.size()), sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts the new sticker in the old one's layer, place and state; the same sticker just redraws. */
    public boolean replace(Sticker oldSticker, Sticker newSticker) {
        if (oldSticker != newSticker) {
            int index = stickers.indexOf(oldSticker);
            if (index < 0) {
                return false;
            }
            newSticker.takePlaceOf(oldSticker);
            stickers.set(index, newSticker);
            if (handlingSticker == oldSticker) {
                handlingSticker = newSticker;
            }
        }
        invalidate();
        return true;
    }

    public boolean replace(Sticker newSticker, int index) {
        return replace(stickers.get(index), newSticker);
    }

    /** Removes the sticker and reports it with the layer it had. */
    public boolean remove(Sticker sticker) {
        int index = stickers.indexOf(sticker);
        if (index < 0) {
            return false;
        }
        stickers.remove(index);
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        if (listener != null) {
            listener.onStickerDeleted(sticker, index);
        }
        invalidate();
        return true;
    }

    /** Moves the sticker at layer from to layer to; the others close up. */
    public void sendToLayer(int from, int to) {
        stickers.add(to, stickers.remove(from));
        invalidate();
    }

    /** Mirrors the sticker about its centre: 1 left-right, anything else top-bottom. */
    public void flipWithoutCallBack(Sticker sticker, int direction) {
        sticker.getMatrix().preScale(direction == 1 ? -1 : 1, direction == 1 ? 1 : -1,
                sticker.getWidth() / 2, sticker.getHeight() / 2);
        invalidate();
    }

    /** Shows the current sticker's border with its delete and flip buttons. */
    public void showBorder(boolean show) {
        borderShown = show;
        invalidate();
    }

    /** Keeps a dragged sticker's centre inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Reverses the layer order: the first sticker is drawn on top and picked first. */
    public void setSetReverse(boolean reverse) {
        this.reverse = reverse;
        invalidate();
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setStringBackground(String background) {
        stringBackground = background;
    }

    public String getDrawableStringBackground() {
        return stringBackground;
    }

    public void setChildColor(Integer color) {
        childColor = color;
    }

    public Integer getChildColor() {
        return childColor;
    }

    public void setInColor(boolean inColor) {
        this.inColor = inColor;
    }

    public boolean isInColor() {
        return inColor;
    }

    /**
     * What the view shows, as a bitmap of its size: the views under it in its parent (the
     * background picture), its own background and the stickers.
     */
    public Bitmap saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount() && parent.getChildAt(i) != this; i++) {
                View below = parent.getChildAt(i);
                if (below.getVisibility() == VISIBLE) {
                    canvas.save();
                    canvas.translate(below.getLeft() - getLeft(), below.getTop() - getTop());
                    below.draw(canvas);
                    canvas.restore();
                }
            }
        }
        draw(canvas);
        return bitmap;
    }

    /** Bottom to top: the list order (reversed if set), higher priority above lower. */
    private List<Sticker> drawOrder() {
        List<Sticker> order = new ArrayList<>(stickers);
        if (reverse) {
            java.util.Collections.reverse(order);
        }
        order.sort((a, b) -> Integer.compare(a.priorityBit, b.priorityBit));
        return order;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view is centred in its frame, so stickers keep their place on screen when it is resized.
        for (Sticker sticker : stickers) {
            sticker.getMatrix().postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
            sticker.getBackupMatrix().postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : drawOrder()) {
            sticker.draw(canvas);
        }
        Sticker s = handlingSticker;
        if (!borderShown || s == null || !stickers.contains(s)) {
            return;
        }
        float[] tl = s.mapped(0, 0), tr = s.mapped(s.getWidth(), 0);
        float[] br = s.mapped(s.getWidth(), s.getHeight()), bl = s.mapped(0, s.getHeight());
        Path border = new Path();
        border.moveTo(tl[0], tl[1]);
        border.lineTo(tr[0], tr[1]);
        border.lineTo(br[0], br[1]);
        border.lineTo(bl[0], bl[1]);
        border.close();
        canvas.drawPath(border, borderPaint);
        float r = iconRadius / 2;
        drawIcon(canvas, tl, Color.RED);
        canvas.drawLine(tl[0] - r, tl[1] - r, tl[0] + r, tl[1] + r, iconPaint);
        canvas.drawLine(tl[0] - r, tl[1] + r, tl[0] + r, tl[1] - r, iconPaint);
        drawIcon(canvas, tr, Color.DKGRAY);
        canvas.drawLine(tr[0] - r, tr[1], tr[0] + r, tr[1], iconPaint);
        canvas.drawLine(tr[0], tr[1] - r, tr[0], tr[1] + r, iconPaint);
    }

    private void drawIcon(Canvas canvas, float[] at, int color) {
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        canvas.drawCircle(at[0], at[1], iconRadius, iconPaint);
        iconPaint.setColor(Color.WHITE);
    }

    private boolean onIcon(float[] at, float x, float y) {
        return Math.hypot(x - at[0], y - at[1]) <= iconRadius * 1.5;
    }

    /** The topmost sticker under the point that touch may move (not locked). */
    private Sticker findStickerAt(float x, float y) {
        List<Sticker> order = drawOrder();
        for (int i = order.size() - 1; i >= 0; i--) {
            Sticker sticker = order.get(i);
            if (!sticker.locked && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        Sticker s = handlingSticker;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (borderShown && s != null && stickers.contains(s)) {
                    if (onIcon(s.mapped(0, 0), x, y)) {
                        remove(s);
                        return true;
                    }
                    if (onIcon(s.mapped(s.getWidth(), 0), x, y)) {
                        flipWithoutCallBack(s, 1);
                        if (listener != null) {
                            listener.onStickerFlipped(s, 1);
                        }
                        return true;
                    }
                }
                s = findStickerAt(x, y);
                if (s == null) {
                    // Not on a sticker: the touch goes on to the views below and the activity.
                    gesture = NONE;
                    return false;
                }
                handlingSticker = s;
                startMatrix.set(s.getMatrix());
                downX = x;
                downY = y;
                moved = false;
                zoomed = false;
                gesture = DRAG;
                if (listener != null) {
                    listener.onStickerTouchedDown(s);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (gesture != NONE && event.getPointerCount() == 2) {
                    startMatrix.set(s.getMatrix());
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMidX = (event.getX(0) + event.getX(1)) / 2;
                    startMidY = (event.getY(0) + event.getY(1)) / 2;
                    gesture = ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    float scale = distance(event) / startDistance;
                    Matrix m = new Matrix(startMatrix);
                    m.postScale(scale, scale, startMidX, startMidY);
                    m.postRotate(angle(event) - startAngle, startMidX, startMidY);
                    m.postTranslate(midX - startMidX, midY - startMidY);
                    s.setMatrix(m);
                    zoomed = true;
                    invalidate();
                } else if (gesture == DRAG) {
                    if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                        return true;
                    }
                    moved = true;
                    Matrix m = new Matrix(startMatrix);
                    m.postTranslate(x - downX, y - downY);
                    s.setMatrix(m);
                    if (constrained) {
                        float[] c = s.mapped(s.getWidth() / 2, s.getHeight() / 2);
                        s.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (gesture == ZOOM) {
                    // The finger left on the view drags on from where the sticker is now.
                    gesture = DRAG;
                    moved = true;
                    startMatrix.set(s.getMatrix());
                    int rest = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(rest);
                    downY = event.getY(rest);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture != NONE && s != null) {
                    gesture = NONE;
                    if (zoomed) {
                        s.refreshValues();
                        if (listener != null) {
                            listener.onStickerZoomFinished(s);
                        }
                    } else if (moved) {
                        if (listener != null) {
                            listener.onStickerDragFinished(s);
                        }
                    } else if (listener != null) {
                        listener.onStickerClicked(s);
                        long now = event.getEventTime();
                        if (lastClicked == s && now - lastClickTime <= DOUBLE_TAP_MS) {
                            listener.onStickerDoubleTapped(s);
                        }
                        lastClicked = s;
                        lastClickTime = now;
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                gesture = NONE;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1), e.getX(0) - e.getX(1)));
    }
}

/*
 * Stand-in for HorizontalWheelView of com.github.shchurov.horizontalwheelview (not served here),
 * written from the opacity, size and rotation fragments' calls: a horizontal wheel of ticks that a
 * sideways drag turns (the width of the view is 90 degrees), reporting each change in radians and
 * the scroll state (1 while dragged, 0 when idle again). Being a wheel, its angle stays within one
 * turn, 0 to 360 degrees, which the fragments map to 0-100 %.
 */
package com.github.shchurov.horizontalwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drag turns the wheel only while the finger moves, with no fling, so the state goes straight
 * from 1 back to 0, whereas the library can also fling and settle. Angles are folded into 0 to 360
 * degrees: setDegreesAngle(-90) reads back 270, and 720 reads back 360, since only values above
 * 360 are reduced.
 */
public class HorizontalWheelView extends View {
    private static final float VISIBLE_DEGREES = 90f;
    private static final int STATE_IDLE = 0, STATE_DRAGGING = 1;

    public interface Listener {
        void onRotationChanged(double radians);

        void onScrollStateChanged(int state);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double degrees;
    private float lastX;
    private Listener listener;

    public HorizontalWheelView(Context context) {
        this(context, null);
    }

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markerPaint.setColor(Color.BLACK);
        markerPaint.setStrokeWidth(3 * density);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDegreesAngle(double degrees) {
        this.degrees = withinOneTurn(degrees);
        invalidate();
    }

    public double getDegreesAngle() {
        return degrees;
    }

    private static double withinOneTurn(double degrees) {
        while (degrees > 360) degrees -= 360;
        while (degrees < 0) degrees += 360;
        return degrees;
    }

    private float pixelsPerDegree() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight()) / VISIBLE_DEGREES;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom(), mid = (top + bottom) / 2;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float ppd = pixelsPerDegree();
        for (long d = (long) Math.ceil((degrees - VISIBLE_DEGREES / 2) / 5) * 5; d <= degrees + VISIBLE_DEGREES / 2; d += 5) {
            float x = cx + (float) (d - degrees) * ppd;
            float half = (d % 45 == 0 ? 0.5f : 0.25f) * (bottom - top);
            canvas.drawLine(x, mid - half, x, mid + half, tickPaint);
        }
        canvas.drawLine(cx, top, cx, bottom, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onScrollStateChanged(STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                degrees = withinOneTurn(degrees - (event.getX() - lastX) / pixelsPerDegree());
                lastX = event.getX();
                invalidate();
                if (listener != null) listener.onRotationChanged(Math.toRadians(degrees));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollStateChanged(STATE_IDLE);
                return true;
        }
        return super.onTouchEvent(event);
    }
}

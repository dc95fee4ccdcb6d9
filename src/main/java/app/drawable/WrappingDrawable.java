/*
 * Builds its own drawable from the state's constant state, if the state has one, and tints it once
 * from the state's tint list and mode. Bounds, alpha, colour filter and drawing are then forwarded
 * to it. Without a constant state it draws nothing.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the drawable made from the state's wrapped constant state, with the state's tint.
 */
public final class WrappingDrawable extends Drawable {
    private final RoundedDrawableState state;
    @Nullable
    private final Drawable wrapped;

    public WrappingDrawable(@NonNull RoundedDrawableState state, @Nullable Resources resources) {
        this.state = state;
        Drawable.ConstantState constantState = state.constantState;
        // Resources are passed on only when given. A null constant state leaves wrapped null,
        // which every method below checks.
        this.wrapped = constantState == null ? null
                : resources == null ? constantState.newDrawable() : constantState.newDrawable(resources);
        if (wrapped != null) {
            wrapped.setTintList(state.tintList);
            wrapped.setTintMode(state.tintMode);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (wrapped != null) wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        // Bounds are pushed to the wrapped drawable here, so it draws in the area given to this
        // wrapper.
        if (wrapped != null) wrapped.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (wrapped != null) wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped == null ? android.graphics.PixelFormat.TRANSPARENT : wrapped.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells callers there is no intrinsic width.
        return wrapped == null ? -1 : wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped == null ? -1 : wrapped.getIntrinsicHeight();
    }

    @Nullable
    @Override
    public ConstantState getConstantState() {
        // Returns the shared state rather than the wrapped drawable's, so copies keep the same
        // constant state and tint.
        return state;
    }
}

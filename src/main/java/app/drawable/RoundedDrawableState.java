/*
 * Holds the state shared by WrappingDrawable copies: the wrapped drawable's constant state, the
 * tint list and mode, and the changing-configuration flags. The constructor copies another state
 * field by field, or keeps the defaults (no tint list, the default tint mode, no flags) when given
 * null. Each newDrawable call builds a fresh WrappingDrawable around this same state.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundedDrawableState
        extends Drawable.ConstantState {
    @Nullable
    public Drawable.ConstantState constantState;
    public int changingConfigurations;
    @Nullable
    public ColorStateList tintList = null;
    @NonNull
    public PorterDuff.Mode tintMode = TintDefaults.DEFAULT_TINT_MODE;

    public RoundedDrawableState(@Nullable RoundedDrawableState roundedDrawableState) {
        if (roundedDrawableState != null) {
            // Only references are copied, so both states point at the same wrapped constant state
            // and the same ColorStateList.
            this.changingConfigurations = roundedDrawableState.changingConfigurations;
            this.constantState = roundedDrawableState.constantState;
            this.tintList = roundedDrawableState.tintList;
            this.tintMode = roundedDrawableState.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int stateConfigurations;
        int configurations = this.changingConfigurations;
        Drawable.ConstantState constantState =
                this.constantState;
        if (constantState != null) {
            stateConfigurations = constantState.getChangingConfigurations();
        } else {
            stateConfigurations = 0;
        }
        // Combines both flag sets by bitwise OR, so any change that either this wrapper or the
        // wrapped drawable reacts to is reported; with no wrapped state only the own flags count.
        return configurations | stateConfigurations;
    }

    @NonNull
    @Override
    public final Drawable newDrawable() {
        return new WrappingDrawable(this, null);
    }

    @NonNull
    @Override
    public final Drawable newDrawable(@Nullable Resources resources) {
        return new WrappingDrawable(this, resources);
    }
}

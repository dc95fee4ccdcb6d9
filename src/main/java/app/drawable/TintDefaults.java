package app.drawable;

import android.graphics.PorterDuff;

/**
 * Tint defaults shared by the wrapping drawables.
 */
public final class TintDefaults {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private TintDefaults() {
    }
}

// In RoundedBitmapDrawable's package: its constructor and the members used here are package-private.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Runs on API 21 and up and overrides four RoundedBitmapDrawable hooks with platform calls; the
 * bitmap may be null, and then the mipmap methods report false or do nothing.
 */
@RequiresApi(21)
public final class ApiRoundedBitmapDrawable
        extends RoundedBitmapDrawable {
    @Override
    public final void gravityCompatApply(int gravity, int width, int height, Rect container, Rect outRect) {
        // The final 0 is the layout direction argument, so gravity is resolved left-to-right.
        Gravity.apply(gravity, width, height, container, outRect, 0);
    }

    @Override
    public final boolean hasMipMap() {
        Bitmap bitmap = this.mBitmap;
        return bitmap != null && bitmap.hasMipMap();
    }

    @Override
    public final void getOutline(@NonNull Outline outline) {
        // Refreshes mDstRect first so the outline follows the current bounds and gravity, not an
        // outdated rectangle.
        this.updateDstRect();
        outline.setRoundRect(this.mDstRect, this.getCornerRadius());
    }

    @Override
    public final void setMipMap(boolean mipMap) {
        Bitmap bitmap = this.mBitmap;
        if (bitmap != null) {
            bitmap.setHasMipMap(mipMap);
            // Asks for a redraw so the new mipmap setting shows; with no bitmap nothing changes
            // and no redraw is requested.
            this.invalidateSelf();
        }
    }

    public ApiRoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}

package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

@RequiresApi(21)
public final class ApiRoundedBitmapDrawable
        extends RoundedBitmapDrawable {
    @Override
    public final void b(int gravity, int width, int height, Rect container, Rect outRect) {
        Gravity.apply(gravity, width, height, container, outRect, 0);
    }

    @Override
    public final boolean hasMipMap() {
        Bitmap bitmap = this.a;
        return bitmap != null && bitmap.hasMipMap();
    }

    @Override
    public final void getOutline(@NonNull Outline outline) {
        this.c();
        outline.setRoundRect(this.h, this.getCornerRadius());
    }

    @Override
    public final void setMipMap(boolean mipMap) {
        Bitmap bitmap = this.a;
        if (bitmap != null) {
            bitmap.setHasMipMap(mipMap);
            this.invalidateSelf();
        }
    }

    public ApiRoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}

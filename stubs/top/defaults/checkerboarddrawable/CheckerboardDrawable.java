/*
 * Stand-in for CheckerboardDrawable of top.defaults.checkerboarddrawable (not served here), written
 * from MainCutOutActivity's call: create() gives a drawable that fills its bounds with light and
 * grey 8dp squares, the usual backdrop for transparent pixels.
 */
package top.defaults.checkerboarddrawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {
    private final Paint paint = new Paint();

    private CheckerboardDrawable(int size, int light, int dark) {
        Bitmap tile = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        Paint square = new Paint();
        square.setColor(light);
        canvas.drawRect(0, 0, size * 2, size * 2, square);
        square.setColor(dark);
        canvas.drawRect(size, 0, size * 2, size, square);
        canvas.drawRect(0, size, size, size * 2, square);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public static CheckerboardDrawable create() {
        int size = Math.max(1, Math.round(8 * Resources.getSystem().getDisplayMetrics().density));
        return new CheckerboardDrawable(size, 0xFFFFFFFF, 0xFFCCCCCC);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}

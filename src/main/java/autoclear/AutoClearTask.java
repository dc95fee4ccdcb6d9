package autoclear;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import com.dorberia.dressup.util.DrawView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One auto-clear step of the DrawView, run on its single-thread executor: the area around the
 * touched point whose colour is close to the touched pixel's is made transparent (a flood fill).
 * The touch is in view coordinates, and the bitmap is drawn centred in the view. The result is
 * handed to the main thread through bitmapRef; there the previous bitmap goes on the undo stack
 * as a snapshot, so undo brings it back. The loading modal is shown while the fill runs.
 */
public final class AutoClearTask implements Runnable {
    /**
     * Largest difference, per colour channel, between a pixel and the touched pixel for the pixel
     * to be cleared.
     */
    public static final int TOLERANCE = 32;

    public final DrawView drawView;
    public final WeakReference<View> viewRef;
    public final int x;
    public final int y;
    public final AtomicReference<Bitmap> bitmapRef;

    public AutoClearTask(DrawView drawView, WeakReference<View> viewRef, int x, int y, AtomicReference<Bitmap> bitmapRef) {
        this.drawView = drawView;
        this.viewRef = viewRef;
        this.x = x;
        this.y = y;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public final void run() {
        Bitmap previous = drawView.currentBitmap;
        if (viewRef.get() == null || previous == null) {
            return;
        }
        int startX = x - (drawView.getWidth() - previous.getWidth()) / 2;
        int startY = y - (drawView.getHeight() - previous.getHeight()) / 2;
        if (startX < 0 || startY < 0 || startX >= previous.getWidth() || startY >= previous.getHeight()) {
            return;
        }
        drawView.handler.post(() -> drawView.loadingModal.setVisibility(View.VISIBLE));

        Bitmap cleared = previous.copy(Bitmap.Config.ARGB_8888, true);
        cleared.setHasAlpha(true);
        floodClear(cleared, startX, startY);
        bitmapRef.set(cleared);

        drawView.handler.post(() -> {
            if (viewRef.get() != null) {
                drawView.undoStack.push(new Pair<>(null, drawView.currentBitmap));
                drawView.currentBitmap = bitmapRef.get();
                drawView.undoButton.setEnabled(true);
                drawView.invalidate();
            }
            drawView.loadingModal.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Clears, to transparent, every pixel connected to (startX, startY) through its four
     * neighbours whose colour is within TOLERANCE of the start pixel. Pixels that are already
     * transparent stop the fill.
     */
    public static void floodClear(Bitmap bitmap, int startX, int startY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int target = pixels[startY * width + startX];
        if (Color.alpha(target) == 0) {
            return;
        }
        boolean[] visited = new boolean[width * height];
        int[] stack = new int[width * height];
        int top = 0;
        stack[top++] = startY * width + startX;
        visited[startY * width + startX] = true;
        while (top > 0) {
            int index = stack[--top];
            pixels[index] = Color.TRANSPARENT;
            int px = index % width;
            int py = index / width;
            if (px > 0) top = push(pixels, visited, stack, top, index - 1, target);
            if (px < width - 1) top = push(pixels, visited, stack, top, index + 1, target);
            if (py > 0) top = push(pixels, visited, stack, top, index - width, target);
            if (py < height - 1) top = push(pixels, visited, stack, top, index + width, target);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int push(int[] pixels, boolean[] visited, int[] stack, int top, int index, int target) {
        if (!visited[index] && isClose(pixels[index], target)) {
            visited[index] = true;
            stack[top++] = index;
        }
        return top;
    }

    private static boolean isClose(int color, int target) {
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(target)) <= TOLERANCE
                && Math.abs(Color.green(color) - Color.green(target)) <= TOLERANCE
                && Math.abs(Color.blue(color) - Color.blue(target)) <= TOLERANCE;
    }
}

package app.coroutine;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;

/**
 * Cancels a callback posted to the coroutine handler; removing one that already ran or was never
 * posted does nothing.
 */
public final class HandlerDisposable implements DisposableHandle {
    public final Handler handler;
    public final Runnable callback;

    public HandlerDisposable(Handler handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // The served HandlerContext keeps its Handler private, so the Handler itself is held.
        Handler handler = this.handler;
        Runnable callback = this.callback;
        Handler handler1 = handler;
        handler1.removeCallbacks(callback);
    }
}

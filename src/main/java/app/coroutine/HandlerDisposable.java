package app.coroutine;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Cancels a callback posted to the coroutine handler; removing one that already ran or was never
 * posted does nothing.
 */
public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handler;
    public final Runnable callback;

    public HandlerDisposable(HandlerContext handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        HandlerContext handler = this.handler;
        Runnable callback = this.callback;
        Handler handler1 = handler.b;
        handler1.removeCallbacks(callback);
    }
}

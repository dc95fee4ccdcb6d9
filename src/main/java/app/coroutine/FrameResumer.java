/*
 * Bridges a Choreographer frame callback to a suspended coroutine: when the frame arrives, the
 * stored continuation resumes with that frame's time.
 */
package app.coroutine;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long j) {
        CancellableContinuation continuation = this.continuation;
        HandlerDispatcher handlerDispatcher = HandlerDispatcherKt.Main;
        // Resumes without a second dispatch through the main dispatcher, so the coroutine
        // continues inside this frame callback with the frame time boxed as a Long.
        continuation.resumeUndispatched(Dispatchers.getMain(), Long.valueOf(j));
    }
}

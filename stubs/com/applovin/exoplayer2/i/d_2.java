// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a decoder that reuses released output buffers.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;
import java.util.Deque;

public class d_2 {
    private final Deque<k_2> availableOutputBuffers = new ArrayDeque<>();

    /** Takes a used output buffer back for reuse. */
    public synchronized void a(k_2 outputBuffer) {
        availableOutputBuffers.push(outputBuffer);
    }
}

// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a decoder output buffer, and its owner that takes it back.
package com.applovin.exoplayer2.c;

public abstract class i {
    /** Takes back output buffers once they are used. */
    public interface a_2<S extends i> {
        void releaseOutputBuffer(S outputBuffer);
    }
}

// Stand-in for an ExoPlayer (AppLovin-bundled) internal: only the event type, which is run once per listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    /** An event, run with each listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}

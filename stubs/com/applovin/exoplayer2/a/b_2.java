// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a listener told of events, each with the time it happened.
package com.applovin.exoplayer2.a;

public interface b_2 {
    void a(a_2 eventTime);

    /** When an event happened (elapsed realtime, ms). */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}

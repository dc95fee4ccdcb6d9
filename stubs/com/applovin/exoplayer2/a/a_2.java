// Stand-in for an ExoPlayer (AppLovin-bundled) internal: sends an event to a listener.
package com.applovin.exoplayer2.a;

public final class a_2 {
    private a_2() {
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.a(eventTime);
    }
}

// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a listener, and the dispatcher that sends it its event.
package com.applovin.exoplayer2.d;

public interface g_2 {
    void a(a_2 dispatcher);

    /** Sends events to listeners. */
    class a_2 {
        public static void f(a_2 dispatcher, g_2 listener) {
            listener.a(dispatcher);
        }
    }
}

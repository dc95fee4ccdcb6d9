// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a frame filter by version and the four id characters.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {
    }

    /** No frame filter here: every frame is kept. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }

    /** Decides whether a frame is kept. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}

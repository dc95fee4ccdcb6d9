// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a value restored from (a copy of) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ab implements g_2 {
    public final Bundle bundle;

    private ab(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static ab b(Bundle bundle) {
        return new ab(bundle);
    }

    /** A second value kind restorable from a Bundle. */
    public static final class c_2 implements g_2 {
        public final Bundle bundle;

        private c_2(Bundle bundle) {
            this.bundle = new Bundle(bundle);
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }
}

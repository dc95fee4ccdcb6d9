// Stand-in for an ExoPlayer (AppLovin-bundled) internal: holds a value kind restored from (a copy of) a Bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 implements g_2 {
        public final Bundle bundle;

        private a_3(Bundle bundle) {
            this.bundle = new Bundle(bundle);
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(bundle);
        }
    }
}

// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a value restored from (a copy of) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ac implements g_2 {
    public final Bundle bundle;

    private ac(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static ac b(Bundle bundle) {
        return new ac(bundle);
    }
}

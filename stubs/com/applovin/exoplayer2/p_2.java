// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a value restored from (a copy of) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class p_2 implements g_2 {
    public final Bundle bundle;

    private p_2(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static p_2 b(Bundle bundle) {
        return new p_2(bundle);
    }
}

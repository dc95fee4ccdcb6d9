// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a value restored from (a copy of) a Bundle.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b_2 implements g_2 {
    public final Bundle bundle;

    private b_2(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}

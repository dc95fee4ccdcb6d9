// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a value restored from (a copy of) a Bundle.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    public final Bundle bundle;

    private a_2(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        // Qualified: inside this class the simple name a_2 is the inherited g_2.a_2.
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}

// Stand-in for an ExoPlayer (AppLovin-bundled) internal: the extractors a factory gives for a URI.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
    private b0_2() {
    }

    /** The URI and headers do not narrow the choice here: the factory's extractors are used. */
    public static h_2[] a(l_2 factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}

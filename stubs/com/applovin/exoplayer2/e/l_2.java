// Stand-in for an ExoPlayer (AppLovin-bundled) internal: a factory of extractors, for any media or for one URI.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map responseHeaders);
}

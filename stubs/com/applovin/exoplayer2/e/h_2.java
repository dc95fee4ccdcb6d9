// Stand-in for an ExoPlayer (AppLovin-bundled) internal: an extractor, which a factory hands out in an array.
package com.applovin.exoplayer2.e;

public interface h_2 {
}

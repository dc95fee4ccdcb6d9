// Stand-in for an ExoPlayer (AppLovin-bundled) internal: an output buffer kind.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i {
}

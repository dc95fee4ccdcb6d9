// Stand-in for an ExoPlayer (AppLovin-bundled) internal: keeps the current default display.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public Display defaultDisplay;

    public static void a(m_2 helper, Display defaultDisplay) {
        helper.defaultDisplay = defaultDisplay;
    }

    public static final class b_2 {
        private b_2() {
        }

        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}

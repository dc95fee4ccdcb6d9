package com.dorberia.dressup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app runs from its launcher activity, as on a phone, in its
 * host here; then the resumed activity, the texts on its screen and a PNG of it are given.
 * Not a test: the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppRunner app = AppRunner.launch();
        System.out.println("Resumed activity: " + app.current().getClass().getName());
        System.out.println("On screen: " + app.texts());
        app.screenshot("target/screen.png");
        System.out.println("Screen: target/screen.png");
    }
}

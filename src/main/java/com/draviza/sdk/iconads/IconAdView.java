/*
 * Holds the animation an icon ad should play as plain fields; setAnimationType sets the type and
 * the repeat flag together, and the view itself starts no animation.
 */
package com.draviza.sdk.iconads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

/**
 * Container an icon ad is shown in, with the animation it plays.
 */
@Keep
public class IconAdView extends FrameLayout {
    /**
     * Starts at NONE, so an icon shows still until setAnimationType is called.
     */
    public DravizaSdlIconAnimationConstant animationType = DravizaSdlIconAnimationConstant.NONE;
    public boolean animationRepeats;

    public IconAdView(Context context) {
        super(context);
    }

    public IconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationType(DravizaSdlIconAnimationConstant animationType, boolean repeat) {
        this.animationType = animationType;
        this.animationRepeats = repeat;
    }
}

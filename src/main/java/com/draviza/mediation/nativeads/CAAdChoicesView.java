/*
 * An empty FrameLayout slot whose three constructors just pass on to FrameLayout, so it can be
 * built in code or inflated from XML, with or without a style.
 */
package com.draviza.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for the network's ad-choices mark of a native ad.
 */
public class CAAdChoicesView extends FrameLayout {

    public CAAdChoicesView(Context context) {
        super(context);
    }

    public CAAdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CAAdChoicesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

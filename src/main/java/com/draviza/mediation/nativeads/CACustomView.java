/*
 * A plain FrameLayout slot for app content in a native layout; its constructors only forward to
 * FrameLayout for building in code or from XML.
 */
package com.draviza.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for extra content of a native ad.
 */
public class CACustomView extends FrameLayout {

    public CACustomView(Context context) {
        super(context);
    }

    public CACustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CACustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.draviza.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for a native ad's main image or video; the network's media view is added into it.
 */
public class CAMediaView extends FrameLayout {

    public CAMediaView(Context context) {
        super(context);
    }

    public CAMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CAMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

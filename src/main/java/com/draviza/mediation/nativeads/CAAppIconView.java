package com.draviza.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot for a native ad's icon; the network's icon view is added into it.
 */
public class CAAppIconView extends FrameLayout {

    public CAAppIconView(Context context) {
        super(context);
    }

    public CAAppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CAAppIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

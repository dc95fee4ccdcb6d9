package com.draviza.mediation.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a native ad layout; the network's own native ad view is put around its children when the ad is registered.
 */
public class CANativeAdView extends FrameLayout {

    public CANativeAdView(Context context) {
        super(context);
    }

    public CANativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CANativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

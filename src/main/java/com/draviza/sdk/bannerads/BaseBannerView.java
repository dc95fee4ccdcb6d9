package com.draviza.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container a banner is shown in.
 */
public class BaseBannerView extends FrameLayout {
    public boolean destroyed;

    public BaseBannerView(Context context) {
        super(context);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the banner destroyed; hide also takes the view off the screen.
     */
    public void destroyBanner(boolean hide) {
        destroyed = true;
        if (hide) {
            setVisibility(View.GONE);
        }
    }
}

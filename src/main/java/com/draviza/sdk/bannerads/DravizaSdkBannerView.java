/*
 * Public banner view that adds only constructors and a teardown method to its base view.
 */
package com.draviza.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class DravizaSdkBannerView extends BaseBannerView {

    public DravizaSdkBannerView(@NonNull Context context) {
        super(context);
    }

    public DravizaSdkBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the base teardown with true, then removes all child views, leaving the layout empty.
     */
    public void destroyBanner() {
        super.destroyBanner(true);
        super.removeAllViews();
    }
}

package com.draviza.mediation.nativeads;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Keep;

/**
 * A loaded native ad of any network: the app gives it its text views to fill, then registers the
 * layout's slots so the network can add its views and track impressions and clicks.
 */
@Keep
public abstract class MediatedNativeAd {

    public abstract void setAdTitle(TextView titleView);

    public abstract void setAdSubTitle(TextView subTitleView);

    public abstract void setAdBody(TextView bodyView);

    public abstract void setSponsered(TextView sponsoredView);

    public abstract void registerViewForInteraction(Activity activity, CAAppIconView iconView, CAMediaView mediaView,
                                                    CACallToActionView callToActionView, CANativeAdView nativeAdView,
                                                    CAAdChoicesView adChoicesView, CACustomView customView);
}

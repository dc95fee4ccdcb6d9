/*
 * Fills and registers an AdMob native ad inside the app's own native layout. The set methods fill
 * each text view at once and keep it, so they must run before registerViewForInteraction, which
 * hands only the kept views to AdMob. The setNativeAd call comes last, after every asset view is
 * set on the NativeAdView.
 */
package com.draviza.mediation.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draviza.mediation.AdNetwork;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdMob native ad. The text views are filled from the ad as the app hands them over; on
 * registration the layout's children are moved into an AdMob NativeAdView inside the layout's
 * root, with AdMob's media view added into the media slot and the ad's icon into the icon slot, so
 * AdMob tracks impressions and clicks on them.
 */
public class Ad extends MediatedNativeAd {
    public final NativeAd nativeAd;
    public final AdNetwork adNetwork;
    public final DraviZaNativeListener listener;

    /**
     * Null until the matching setter runs; a null view is then not registered with the
     * NativeAdView.
     */
    public TextView titleView;
    public TextView subTitleView;
    public TextView bodyView;

    public Ad(NativeAd nativeAd, AdNetwork adNetwork, DraviZaNativeListener listener) {
        this.nativeAd = nativeAd;
        this.adNetwork = adNetwork;
        this.listener = listener;
    }

    @Override
    public void setAdTitle(TextView titleView) {
        this.titleView = titleView;
        titleView.setText(nativeAd.getHeadline());
    }

    @Override
    public void setAdSubTitle(TextView subTitleView) {
        this.subTitleView = subTitleView;
        subTitleView.setText(nativeAd.getAdvertiser());
    }

    @Override
    public void setAdBody(TextView bodyView) {
        this.bodyView = bodyView;
        bodyView.setText(nativeAd.getBody());
    }

    @Override
    public void setSponsered(TextView sponsoredView) {
        // Fixed label, not taken from the ad.
        sponsoredView.setText("Ad");
    }

    @Override
    public void registerViewForInteraction(Activity activity, CAAppIconView iconView, CAMediaView mediaView,
                                           CACallToActionView callToActionView, CANativeAdView nativeAdView,
                                           CAAdChoicesView adChoicesView, CACustomView customView) {
        NativeAdView adView = new NativeAdView(activity);
        List<View> children = new ArrayList<>();
        // Children are gathered before removal, since each must lose its parent before it can be
        // added to adView.
        for (int i = 0; i < nativeAdView.getChildCount(); i++)
            children.add(nativeAdView.getChildAt(i));
        nativeAdView.removeAllViews();
        for (View child : children)
            adView.addView(child);
        // Sized to match its parent, the root, so the moved children get the root's area.
        nativeAdView.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (titleView != null)
            adView.setHeadlineView(titleView);
        if (subTitleView != null)
            adView.setAdvertiserView(subTitleView);
        if (bodyView != null)
            adView.setBodyView(bodyView);

        if (callToActionView != null) {
            // The button's text comes from the ad here, not through a setter.
            callToActionView.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToActionView);
        }
        // Without an ad icon the slot is left as it was.
        if (iconView != null && nativeAd.getIcon() != null) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            // Emptied first so a repeated registration does not stack icons in the slot.
            iconView.removeAllViews();
            iconView.addView(icon);
            adView.setIconView(icon);
        }
        if (mediaView != null) {
            // AdMob draws the ad's media into its own MediaView, so a fresh one goes into the
            // app's media slot.
            MediaView media = new MediaView(activity);
            mediaView.removeAllViews();
            mediaView.addView(media);
            adView.setMediaView(media);
        }
        adView.setNativeAd(nativeAd);
    }
}

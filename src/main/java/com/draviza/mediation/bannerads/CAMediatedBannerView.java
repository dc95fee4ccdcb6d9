package com.draviza.mediation.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.constants.BannerState;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.listeners.DraviZaBannerListener;

/**
 * The app's banner slot. The mediation hands it the banner network it loads into it; the network
 * adds its banner view as a child and reports through the listener set here.
 */
public class CAMediatedBannerView extends FrameLayout {

    public AdNetwork adNetwork;
    public PlaceholderName placeholderName;
    public BannerState bannerState = BannerState.IDLE;
    public DraviZaBannerListener bannerListener;

    public CAMediatedBannerView(Context context) {
        super(context);
    }

    public CAMediatedBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CAMediatedBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A banner that is loading or shown for the same placeholder is not loaded again.
     */
    public boolean canLoadBanner(PlaceholderName placeholderName) {
        return !(placeholderName == this.placeholderName
                && (bannerState == BannerState.LOADING || bannerState == BannerState.SHOWN));
    }

    public void setAdNetwork(AdNetwork adNetwork, PlaceholderName placeholderName) {
        this.adNetwork = adNetwork;
        this.placeholderName = placeholderName;
        this.bannerState = BannerState.LOADING;
    }

    public AdNetwork getAdNetwork() {
        return adNetwork;
    }

    public void setBannerState(BannerState bannerState) {
        this.bannerState = bannerState;
    }

    public void setBannerListener(DraviZaBannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public DraviZaBannerListener getBannerListener() {
        return bannerListener;
    }

    /** Identifies this view among the banner networks the mediation keeps per view. */
    public int getHashCode() {
        return hashCode();
    }
}

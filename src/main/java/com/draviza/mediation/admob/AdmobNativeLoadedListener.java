/*
 * On a completed primary native load, reports success to DraviZa for the request's this$0, then
 * wraps the NativeAd in an Ad with this$0 and the listener and delivers it to that same listener.
 */
package com.draviza.mediation.admob;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.nativeads.Ad;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final CAAdmobNative.NativeAdRequest nativeRequest;

    public AdmobNativeLoadedListener(final CAAdmobNative.NativeAdRequest nativeRequest) {
        super();
        this.nativeRequest = nativeRequest;
    }

    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        DraviZa.Instance().onAdLoadSuccess(this.nativeRequest.this$0, AdFormat.NATIVE);
        final Ad ad = new Ad(nativeAd, this.nativeRequest.this$0, nativeRequest.listener);
        // DraviZa is told of the load before the listener gets the ad.
        this.nativeRequest.listener.onNativeAdLoaded(ad);
    }
}

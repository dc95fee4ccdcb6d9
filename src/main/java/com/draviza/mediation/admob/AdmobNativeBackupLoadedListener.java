/*
 * Handles a finished backup native ad load by reporting load success to DraviZa for the request's
 * this$0, then building an Ad from the loaded NativeAd, this$0 and the request's listener and
 * passing it to that listener.
 */
package com.draviza.mediation.admob;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.nativeads.Ad;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeBackupLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final CAAdmobNativeBackup.NativeAdRequestBackup nativeRequest;

    public AdmobNativeBackupLoadedListener(final CAAdmobNativeBackup.NativeAdRequestBackup nativeRequest) {
        super();
        this.nativeRequest = nativeRequest;
    }

    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        DraviZa.Instance().onAdLoadSuccess(this.nativeRequest.this$0, AdFormat.NATIVE);
        final Ad ad = new Ad(nativeAd, this.nativeRequest.this$0, nativeRequest.listener);
        // The same listener object goes into the Ad and is then called here with it.
        this.nativeRequest.listener.onNativeAdLoaded(ad);
    }
}

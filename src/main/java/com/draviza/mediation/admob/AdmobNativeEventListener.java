/*
 * Forwards Google Mobile Ads events for a primary native ad request to the request's listener and
 * to DraviZa. Clicks, load failures and impressions each read this$0, and where needed
 * placeholderName and listener, from the NativeAdRequest held since construction.
 */
package com.draviza.mediation.admob;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobNativeEventListener extends AdListener {
    public final CAAdmobNative.NativeAdRequest nativeRequest;

    public AdmobNativeEventListener(final CAAdmobNative.NativeAdRequest nativeRequest) {
        super();
        this.nativeRequest = nativeRequest;
    }

    public final void onAdClicked() {
        // The listener hears of the click, with an empty string, before DraviZa records it for
        // this$0.
        this.nativeRequest.listener.onNativeAdClicked("");
        DraviZa.Instance().onAdClick(this.nativeRequest.this$0, AdFormat.NATIVE);
    }

    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, AdmobNativeEventListener.class.getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", loadAdError.toString());
        // DraviZa receives the placeholder and listener needed for native failure handling; the
        // error text is only logged.
        DraviZa.Instance().onNativeLoadFailed(this.nativeRequest.this$0, this.nativeRequest.placeholderName, this.nativeRequest.listener);
    }

    public final void onAdImpression() {
        // DraviZa treats the impression as the show success.
        DraviZa.Instance().onAdShowSuccess(this.nativeRequest.this$0, AdFormat.NATIVE);
    }
}

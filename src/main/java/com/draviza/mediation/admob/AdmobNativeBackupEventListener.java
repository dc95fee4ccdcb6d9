/*
 * Relays Google Mobile Ads lifecycle events for one backup native ad request to that request's
 * listener and to the DraviZa singleton. Each callback reads this$0, placeholderName and listener
 * from the NativeAdRequestBackup given at construction at the moment the event fires.
 */
package com.draviza.mediation.admob;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobNativeBackupEventListener extends AdListener {
    public final CAAdmobNativeBackup.NativeAdRequestBackup nativeRequest;

    public AdmobNativeBackupEventListener(final CAAdmobNativeBackup.NativeAdRequestBackup nativeRequest) {
        super();
        this.nativeRequest = nativeRequest;
    }

    public final void onAdClicked() {
        // The listener is told of the click first, with an empty string as its argument, and only
        // then does DraviZa record the click for this$0.
        this.nativeRequest.listener.onNativeAdClicked("");
        DraviZa.Instance().onAdClick(this.nativeRequest.this$0, AdFormat.NATIVE);
    }

    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, AdmobNativeBackupEventListener.class.getSimpleName(), "onAdLoadFailed Callback", "Failed to load ad with error", loadAdError.toString());
        // The LoadAdError reaches only the log; DraviZa gets this$0, placeholderName and listener
        // but not the error itself.
        DraviZa.Instance().onNativeLoadFailed(this.nativeRequest.this$0, this.nativeRequest.placeholderName, this.nativeRequest.listener);
    }

    public final void onAdImpression() {
        // An impression is what gets reported as a successful show.
        DraviZa.Instance().onAdShowSuccess(this.nativeRequest.this$0, AdFormat.NATIVE);
    }
}

/*
 * A second AdMob native adapter. It inherits initialization and the do-nothing entry points from
 * CAAdmobNative and changes only how a load is wired. loadNativeAd builds a NativeAdRequestBackup
 * typed to this subclass and passes it to its own pair of listeners instead of the parent's.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.nativeads.DraviZaNativeListener;
import com.google.android.gms.ads.AdLoader;

/**
 * A second AdMob native adapter, loading through its own request type and listeners
 * (AdmobNativeBackupLoadedListener, AdmobNativeBackupEventListener).
 */
public class CAAdmobNativeBackup extends CAAdmobNative {

    public static class NativeAdRequestBackup {
        public final CAAdmobNativeBackup this$0;
        public final PlaceholderName placeholderName;
        public final DraviZaNativeListener listener;

        public NativeAdRequestBackup(CAAdmobNativeBackup adapter, PlaceholderName placeholderName, DraviZaNativeListener listener) {
            this.this$0 = adapter;
            this.placeholderName = placeholderName;
            this.listener = listener;
        }
    }

    @Override
    public void loadNativeAd(PlaceholderName placeholderName, Activity activity, DraviZaNativeListener listener) {
        // Follows the same order as the parent: record the request with DraviZa, build the loader
        // for the inherited adUnitID, then load with CAAdmob's request.
        NativeAdRequestBackup request = new NativeAdRequestBackup(this, placeholderName, listener);
        DraviZa.Instance().saveAdNetworkRequest(this);
        AdLoader adLoader = new AdLoader.Builder(activity, adIDs.get("adUnitID"))
                .forNativeAd(new AdmobNativeBackupLoadedListener(request))
                .withAdListener(new AdmobNativeBackupEventListener(request))
                .build();
        adLoader.loadAd(CAAdmob.Instance().createAdRequest(activity));
    }
}

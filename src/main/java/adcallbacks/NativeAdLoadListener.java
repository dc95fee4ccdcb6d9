package adcallbacks;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdMobManager;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded AdMob native ad into the screen's native ad frame (layout ad_unified: headline,
 * body and call to action), replacing what the frame showed. An ad that arrives after its screen
 * is gone is dropped.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobManager manager;
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadListener(AdMobManager manager, Activity activity, FrameLayout frameLayout) {
        this.manager = manager;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        manager.nativeAd = nativeAd;
        View adView = activity.getLayoutInflater().inflate(R.layout.ad_unified, frameLayout, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}

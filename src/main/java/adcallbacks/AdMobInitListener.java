package adcallbacks;

import com.dorberia.dressup.adsmanager.AdMobManager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Tells AdMobManager's init listener, if one was given, that the Mobile Ads SDK is ready.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final AdMobManager manager;

    public AdMobInitListener(AdMobManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        if (manager.initListener != null) {
            manager.initListener.onInitialize();
        }
    }
}

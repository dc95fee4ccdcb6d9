package callbacks;

import com.draviza.sdk.DravizaSdk;
import com.draviza.sdk.immersiveads.ImmersiveAdBase;

/**
 * Tells an immersive ad's delegate, off the caller's thread, that the ad was clicked.
 */
public final class ClickTask implements Runnable {
    public final ImmersiveAdBase ad;

    public ClickTask(ImmersiveAdBase ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        synchronized (ad) {
            if (ad.immersiveAdDelegate != null) {
                ad.immersiveAdDelegate.immersiveAdClicked(ad.placeholderName, DravizaSdk.NETWORK_NAME);
            }
        }
    }
}

package app.listeners;

import com.dorberia.dressup.Interfaces.InAppPurchaseCallBack;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.util.FreeTaskManager;

/**
 * Result of the remove-ads purchase started from the remove-watermark screen's dialog. A purchase
 * is recorded and the screen is rebuilt, so the purchase dialog is not shown again; otherwise
 * nothing changes.
 */
public final class PurchaseResultListener implements InAppPurchaseCallBack {
    public final RemoveWaterMarkActivity activity;

    public PurchaseResultListener(RemoveWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void IsAppPurchased(boolean isAppPurchased) {
        if (isAppPurchased) {
            FreeTaskManager.getInstance(activity.getApplicationContext()).removeAdPurchased();
            activity.recreate();
        }
    }
}

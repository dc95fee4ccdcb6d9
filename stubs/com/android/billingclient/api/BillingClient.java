// Stand-in for Play Billing's BillingClient: answers unpaid; a purchase flow ends without a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No Play Store here: the user owns nothing, and a purchase flow ends cancelled, without a
 * purchase. Only tests (in this package) can put owned purchases in ownedForTests.
 */
public final class BillingClient {
    /** Test-only: owned purchases by SkuType. Main code cannot reach it (package-private); it stays empty there. */
    static final Map<String, List<Purchase>> ownedForTests = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** The owned purchases of the type; a new mutable list every call. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned;
        synchronized (ownedForTests) {
            List<Purchase> forType = ownedForTests.get(skuType);
            owned = forType == null ? new ArrayList<>() : new ArrayList<>(forType);
        }
        return new Purchase.PurchasesResult(owned);
    }

    /** Starts the purchase flow; with no store to pay at, it ends as cancelled through the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No SkuDetails in BillingFlowParams");
        }
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase flow ended without a purchase"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}

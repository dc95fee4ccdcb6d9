package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;

/** Test-only: makes the billing stand-in answer that the user owns a product; the app's own restore then grants it. */
public final class BillingTestHook3 {
    private BillingTestHook3() {
    }

    public static void own(String skuType, String productId) throws JSONException {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.computeIfAbsent(skuType, k -> new ArrayList<>())
                    .add(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":1}", "test"));
        }
    }

    public static void clear() {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.clear();
        }
    }
}

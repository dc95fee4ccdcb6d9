package com.android.billingclient.api;

import org.json.JSONException;

/** Test hook: puts owned purchases in the billing stand-in (its package-private ownedForTests), and clears them. */
public final class OwnedPurchases {
    private OwnedPurchases() {
    }

    public static void own(String skuType, String productId) throws JSONException {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.computeIfAbsent(skuType, type -> new java.util.ArrayList<>())
                    .add(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":1}", ""));
        }
    }

    public static void clear() {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.clear();
        }
    }
}

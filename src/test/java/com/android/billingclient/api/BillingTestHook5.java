package com.android.billingclient.api;

import java.util.ArrayList;

/** Test-only: sets the billing stand-in to paid by filling its owned purchases. */
public final class BillingTestHook5 {
    private BillingTestHook5() {
    }

    /** The user owns the product (a purchased, not pending, purchase of the given type). */
    public static void own(String skuType, String productId) throws Exception {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.computeIfAbsent(skuType, type -> new ArrayList<>())
                    .add(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":1}", "test"));
        }
    }

    /** The user owns nothing any more. */
    public static void clear() {
        synchronized (BillingClient.ownedForTests) {
            BillingClient.ownedForTests.clear();
        }
    }
}

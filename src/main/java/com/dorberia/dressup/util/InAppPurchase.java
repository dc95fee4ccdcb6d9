package com.dorberia.dressup.util;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorberia.dressup.Interfaces.InAppPurchaseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Starts a Play Billing purchase flow for one product and answers the callback with whether the
 * store reported that product purchased. Recording the purchase is left to the callback.
 */
public class InAppPurchase {
    public static final String REMOVE_ADS = "remove_ads";
    public static final String PRO_CONTENT_PURCHASE = "pro_content_purchase";
    /** Purchase state of a paid purchase (Purchase.PurchaseState.PURCHASED). */
    private static final int PURCHASED = 1;

    /**
     * removeAds true buys the ad removal, false the one-time pro content; both are one-time
     * (in-app) products.
     */
    public static void startBillingFlow(Activity activity, InAppPurchaseCallBack callBack, boolean removeAds) {
        startBillingFlow(activity, callBack, removeAds ? REMOVE_ADS : PRO_CONTENT_PURCHASE,
                BillingClient.SkuType.INAPP);
    }

    /**
     * Buys the product sku of the given type (BillingClient.SkuType.INAPP or SUBS). The callback
     * gets true only when the store hands back a purchased purchase of that product, and false for
     * any other outcome (cancelled, failed, pending, no connection).
     */
    public static void startBillingFlow(Activity activity, InAppPurchaseCallBack callBack, String sku, String skuType) {
        BillingClient billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) ->
                        callBack.IsAppPurchased(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && isPurchased(purchases, sku)))
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    callBack.IsAppPurchased(false);
                    return;
                }
                try {
                    SkuDetails skuDetails = new SkuDetails(new JSONObject()
                            .put("productId", sku).put("type", skuType).toString());
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    BillingResult result = billingClient.launchBillingFlow(activity, params);
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        callBack.IsAppPurchased(false);
                    }
                } catch (JSONException e) {
                    Log.e("InAppPurchase", "Bad product details", e);
                    callBack.IsAppPurchased(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private static boolean isPurchased(List<Purchase> purchases, String sku) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == PURCHASED && purchase.getOriginalJson().contains("\"" + sku + "\"")) {
                return true;
            }
        }
        return false;
    }
}

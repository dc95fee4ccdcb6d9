/*
 * After the billing connection is set up, gathers the user's subscription and in-app purchases and
 * passes any it finds to MainActivity on the UI thread to be restored. If there are none but
 * FreeTaskManager records a subscription purchase, MainActivity is told the subscription expired.
 */
package com.dorberia.dressup.activities

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.dorberia.dressup.util.FreeTaskManager

class RestorePurchaseListener(
    private val billingClient: BillingClient,
    private val activity: MainActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Both purchase types are merged into the subscription result's list, so one restore
            // call covers them all.
            val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val inAppResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            val purchaseList = result.purchasesList
            if (inAppResult.purchasesList != null) {
                purchaseList!!.addAll(inAppResult.purchasesList!!)
            }
            if (purchaseList != null && !purchaseList.isEmpty()) {
                // The billing callback may arrive off the main thread, so calls into the activity
                // are posted to the UI thread.
                activity.runOnUiThread {
                    activity.restorePurchases(purchaseList)
                }
            } else if (FreeTaskManager.getInstance(activity.applicationContext)
                    .isThroughSubscriptionPurchased
            ) {
                // no purchases left although a subscription was recorded
                activity.runOnUiThread { activity.onSubscriptionExpired() }
            }
        }
    }

    override fun onBillingServiceDisconnected() {}
}

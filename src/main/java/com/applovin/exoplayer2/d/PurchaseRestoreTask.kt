/*
 * Restores in-app purchase state, or forwards a call, depending on taskType. When taskType is 0,
 * the two parameters are handed to g_2.a_2.f. Any other value treats firstParam as a list of Play
 * Billing purchases and secondParam as MainActivity. Each purchased product grants its entitlement
 * through FreeTaskManager. After that loop, subscription-based pro access is revoked if no
 * subscription product was seen, and the activity's started flag is then cleared.
 */
package com.applovin.exoplayer2.d

import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.util.FreeTaskManager

class PurchaseRestoreTask(
    val firstParam: Any?, val secondParam: Any?, val taskType: Int
) : Runnable {

    override fun run() {
        // Only 0 is special; every other taskType value, including negatives, runs the restore
        // branch.
        when (taskType) {
            0 ->
                g_2.a_2.f(firstParam as g_2.a_2, secondParam as g_2)

            else -> {
                // Re-applies the owned purchases to FreeTaskManager after a restore query
                val mainActivity = secondParam as MainActivity
                // Only the two subscription products set this flag, so remove_ads or the one-time
                // pro_content_purchase cannot prevent the subscription revocation below.
                var isPremiumPurchased = false
                for (purchase in firstParam as List<Purchase>) {
                    // A purchaseState of 1 means purchased in Play Billing, so pending and
                    // unspecified entries are skipped entirely and show no toast.
                    if (purchase.purchaseState == 1) {
                        // Products are matched by substring on the raw JSON and tested in this
                        // order, so only the first matching branch runs for each purchase.
                        if (purchase.originalJson.contains("pro_content_subscription")) {
                            Log.e("TAG_INAPP", "Subscription purchase restored")
                            FreeTaskManager.getInstance(mainActivity.applicationContext)
                                .proPurchased(true)
                            isPremiumPurchased = true
                        } else if (purchase.originalJson.contains("pro_content_weekly")) {

                            Log.e("TAG_INAPP", "Subscription purchase restored")
                            FreeTaskManager.getInstance(mainActivity.applicationContext)
                                .proPurchased(true)
                            isPremiumPurchased = true
                        } else if (purchase.originalJson.contains("remove_ads")) {
                            FreeTaskManager.getInstance(mainActivity.applicationContext)
                                .removeAdPurchased()
                        } else if (purchase.originalJson.contains("pro_content_purchase")) {
                            FreeTaskManager.getInstance(mainActivity.applicationContext)
                                .proPurchased()

                        }
                        // This is checked once per purchased entry, so three purchased items give
                        // three toasts while started is false.
                        if (!mainActivity.started)
                            Toast.makeText(
                                mainActivity,
                                "Purchases and Subscriptions Restored",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
                // No active subscription found: drop subscription-based pro access
                if (!isPremiumPurchased) {
                    // Revokes only pro access that came through a subscription; a one-time pro
                    // purchase is left in place.
                    if (FreeTaskManager.getInstance(mainActivity.applicationContext)
                            .isThroughSubscriptionPurchased
                    )
                        FreeTaskManager.getInstance(mainActivity.applicationContext)
                            .unSubscribeProSub()
                }
                // Cleared after every restore run, whatever the purchases contained.
                mainActivity.started = false
            }
        }
    }
}

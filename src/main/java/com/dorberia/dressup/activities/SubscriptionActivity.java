package com.dorberia.dressup.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.dorberia.dressup.Interfaces.InAppPurchaseCallBack;
import com.dorberia.dressup.databinding.ActivitySubscriptionScreenBinding;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.InAppPurchase;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import app.listeners.NavigationClickListener;
import app.listeners.ScreenClickListener;
import app.listeners.ToolbarClickListener;
import app.listeners.ToolbarClickListener3;

/**
 * The "Get Pro" screen: a weekly or monthly subscription, or the one-time pro purchase, each
 * bought through InAppPurchase. Pro is recorded only when the store reports the purchase; back
 * loads the About interstitial and leaves.
 */
public class SubscriptionActivity extends AppCompatActivity implements InAppPurchaseCallBack {
    public ActivitySubscriptionScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SUBSCRIPTION_ACTIVITY,
                EventType.SCREEN, "SubscriptionScreen"));

        binding.icBack.setOnClickListener(new ToolbarClickListener(this, 4));
        binding.subscriptionBtnWeekly.setOnClickListener(new ToolbarClickListener3(this, 5));
        binding.subscriptionBtn.setOnClickListener(new ScreenClickListener(this, 4));
        binding.purchaseBtn.setOnClickListener(new NavigationClickListener(this, 4));
    }

    /**
     * Starts the subscription flow for the store product id ("pro_content_weekly" or
     * "pro_content_subscription").
     */
    public void onSubscriptionSelected(String productId) {
        InAppPurchase.startBillingFlow(this, isPurchased -> onPurchaseResult(isPurchased, true),
                productId, BillingClient.SkuType.SUBS);
    }

    /**
     * Result of the one-time pro purchase.
     */
    @Override
    public void IsAppPurchased(boolean isAppPurchased) {
        onPurchaseResult(isAppPurchased, false);
    }

    /**
     * A purchase unlocks pro (and removes ads) and relaunches the home screen so it shows the new
     * state; anything else leaves the screen as it is.
     */
    private void onPurchaseResult(boolean isPurchased, boolean throughSubscription) {
        if (isPurchased) {
            FreeTaskManager.getInstance(getApplicationContext()).proPurchased(throughSubscription);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}

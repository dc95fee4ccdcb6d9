/*
 * Keeps purchase flags and a rate-us count in the app's private SharedPreferences. A lazily
 * created singleton shares them. Setting pro also sets ad removal, and unsubscribing clears all
 * three flags.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FreeTaskManager {


    public static FreeTaskManager instance;
    public SharedPreferences preferences;

    public FreeTaskManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context creates the instance, and contexts passed later are ignored.
     */
    public static FreeTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new FreeTaskManager(context);
        }
        return instance;
    }

    public void addInRateUs(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SHOW_RATE_US", count);
        editor.apply();
    }

    /**
     * A pro purchase always implies ad removal.
     */
    public void proPurchased() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_PRO_PURCHASE", true);
        editor.apply();
        removeAdPurchased();
    }

    public void removeAdPurchased() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AD_REMOVE", true);
        editor.apply();
    }

    public void unSubscribeProSub() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("THROUGH_SUBSCRIPTION", false);
        editor.putBoolean("IS_PRO_PURCHASE", false);
        editor.putBoolean("AD_REMOVE", false);
        editor.apply();
    }

    /**
     * The subscription flag is written only when true. Passing false leaves any earlier value in
     * place.
     */
    public void proPurchased(boolean isThroughSubscriptionPurchase) {
        if (isThroughSubscriptionPurchase) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("THROUGH_SUBSCRIPTION", isThroughSubscriptionPurchase);
            editor.apply();
        }

        proPurchased();
    }

    public Integer getRateUsCount() {
        // Defaults to 1 when no count has been stored.
        return preferences.getInt("SHOW_RATE_US", 1);
    }

    public boolean isProPurchased() {
        return preferences.getBoolean("IS_PRO_PURCHASE", false);
    }

    public boolean isRemovedAdPurchased() {
        return preferences.getBoolean("AD_REMOVE", false);
    }

    public boolean isThroughSubscriptionPurchased() {
        return preferences.getBoolean("THROUGH_SUBSCRIPTION", false);
    }

}

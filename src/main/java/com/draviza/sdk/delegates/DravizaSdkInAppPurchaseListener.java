/*
 * Callback contract for in-app purchase outcomes: success and restore both deliver purchase
 * details, and failure delivers an error object.
 */
package com.draviza.sdk.delegates;

import androidx.annotation.Keep;

import com.draviza.sdk.inapp.CAInAppDetails;
import com.draviza.sdk.inapp.CAInAppError;

@Keep
public interface DravizaSdkInAppPurchaseListener {

    void onInAppPurchaseSuccessed(CAInAppDetails purchaseResult);
    void onInAppPurchaseRestored(CAInAppDetails purchaseResult);
    void onInAppPurchaseFailed(CAInAppError error);
}

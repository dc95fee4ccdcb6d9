package com.draviza.sdk.inapp;

import androidx.annotation.Keep;

/**
 * Failure of an in-app purchase, handed to DravizaSdkInAppPurchaseListener.
 */
@Keep
public class CAInAppError {
}

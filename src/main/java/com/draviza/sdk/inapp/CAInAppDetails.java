package com.draviza.sdk.inapp;

import androidx.annotation.Keep;

/**
 * Result of an in-app purchase, handed to DravizaSdkInAppPurchaseListener.
 */
@Keep
public class CAInAppDetails {
}

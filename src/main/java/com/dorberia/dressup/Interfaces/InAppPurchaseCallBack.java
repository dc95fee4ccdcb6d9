/*
 * A single callback that reports whether the app has been purchased.
 */
package com.dorberia.dressup.Interfaces;

public interface InAppPurchaseCallBack {
    void IsAppPurchased(boolean isAppPurchased);
}

/*
 * Four no-argument callbacks reporting an ad's load, show, dismissal or failure to show.
 */
package com.dorberia.dressup.callbacks;

public interface AdsCallback {
    void onLoaded();
    void onFailedToShow();
    void onDismiss();
    void onShown();
}

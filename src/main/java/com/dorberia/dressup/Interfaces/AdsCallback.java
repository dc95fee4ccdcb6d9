/*
 * Callbacks an ad reports: dismissed, shown, or failed to show.
 */
package com.dorberia.dressup.Interfaces;

public interface AdsCallback {
    void onDismiss();
    void onShown();
    void onFailedToShow();
}

package com.draviza.mediation.constants;

/**
 * Screen orientation an app-open ad is requested for.
 */
public enum UIInterfaceOrientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE
}

package com.draviza.mediation.constants;

/**
 * The ad formats the mediation serves; each AdNetwork adapter is built for one of them.
 */
public enum AdFormat {
    INTERSTITIAL,
    VIDEO,
    REWARDED,
    STATICINTERSTITIAL,
    INTERACTIVE,
    NATIVE,
    BANNER,
    ICONAD,
    APPOPENAD,
    REWARDEDINTERSTITIAL
}

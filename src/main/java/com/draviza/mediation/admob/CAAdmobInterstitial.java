package com.draviza.mediation.admob;

/**
 * AdMob interstitial adapter. It loads and shows like the static interstitial adapter; the
 * factory gives it its own ad unit and the INTERSTITIAL format.
 */
public class CAAdmobInterstitial extends CAAdmobStaticInterstitial {
}

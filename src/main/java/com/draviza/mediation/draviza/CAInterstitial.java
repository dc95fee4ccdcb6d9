package com.draviza.mediation.draviza;

/**
 * DraviZa' own interstitial network (AdNetworkName.DRAVIZA). It loads and shows through
 * DravizaSdk like the static interstitial adapter; the factory gives it the INTERSTITIAL format.
 */
public class CAInterstitial extends CAStaticInterstitial {
}

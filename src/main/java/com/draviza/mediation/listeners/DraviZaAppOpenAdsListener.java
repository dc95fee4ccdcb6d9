/*
 * Callbacks for the stages of an app-open ad: loaded, failed to load, closed, failed to show and
 * shown. Each one receives the PlaceholderName of the location.
 */
package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

import com.draviza.mediation.constants.PlaceholderName;

@Keep
public interface DraviZaAppOpenAdsListener {
    void onAppOpenAdLoadedEvent(PlaceholderName LocationName);
    void onAppOpenAdFailToLoadEvent(PlaceholderName LocationName);
    void onAppOpenAdClosedEvent(PlaceholderName LocationName);
    void onAppOpenAdFailedToShowEvent(PlaceholderName LocationName);
    void onAppOpenAdAdShownEvent(PlaceholderName LocationName);
}

package com.draviza.sdk.iconads;

import androidx.annotation.Keep;

import com.draviza.sdk.PlaceholderName;

/**
 * Kept through shrinking. There is no load callback here; the first signal is shown or failed to
 * show.
 */
@Keep
public interface DravizaSdkIconAdListener {
    /*
     * This will get called upon Icon Ad failed to show.
     * */
    void onIconAdFailedToShow(PlaceholderName placeholderName, String errorMessage);

    /*
     * Called when shown icon ad is clicked.
     * */
    void onIconAdClicked(PlaceholderName placeholderName,String adNetworkName );

    /**
     * Called when the icon ad is shown.
     */
    void onIconAdShown(PlaceholderName placeholderName);

    /**
     * Notification of when Icon Ad is closed.
     */
    void onIconAdClosed(PlaceholderName placeholderName);

    /**
     * Called when the icon ad shows a refreshed ad in place of the current one.
     */
    void onIconAdRefreshed(PlaceholderName placeholderName);


}

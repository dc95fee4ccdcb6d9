package com.draviza.sdk.videoads;

/**
 * Told when sending the user on to a campaign's address has ended, opened or not.
 */
public interface RedirectUserListener {
    void openedStore(boolean success);
}

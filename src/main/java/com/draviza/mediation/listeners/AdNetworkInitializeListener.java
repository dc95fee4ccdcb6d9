package com.draviza.mediation.listeners;

/**
 * An adapter waiting for its network's shared SDK to finish initializing, so that a request held
 * while it was not ready can be sent or failed.
 */
public interface AdNetworkInitializeListener {
    void onAdNetworkInitialized(boolean success);
}

package com.draviza.sdk;

/**
 * Told once a campaign's creative has finished caching, or has failed to.
 */
public interface CacheCallback {
    void onSuccess();

    void onFailure();
}

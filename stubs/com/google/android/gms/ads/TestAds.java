// Part of the Google Mobile Ads stand-in (no original counterpart): shared test-ad delivery on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class TestAds {
    private TestAds() {
    }

    /** Runs an ad callback on the main looper, as the SDK delivers them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The one failure the test ads have: a request without an ad unit id; null when the request is fine. */
    public static LoadAdError loadError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads") : null;
    }
}

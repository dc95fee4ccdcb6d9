// Stand-in for Google datatransport's Uploader: the client-health store (i) merged code resets.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public final class Uploader {
    public final ClientHealthMetricsStore i;

    public Uploader(ClientHealthMetricsStore i) {
        this.i = i;
    }
}

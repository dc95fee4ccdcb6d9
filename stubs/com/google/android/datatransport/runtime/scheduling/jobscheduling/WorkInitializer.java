// Stand-in for Google datatransport's WorkInitializer: the event store (b) and scheduler (c) merged code uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class WorkInitializer {
    public final SQLiteEventStore b;
    public final WorkScheduler c;

    public WorkInitializer(SQLiteEventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}

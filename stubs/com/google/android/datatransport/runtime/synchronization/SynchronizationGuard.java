// Stand-in for Google datatransport's SynchronizationGuard: only the critical-section type merged code implements.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}

// Stand-in for Google datatransport's SQLiteEventStore: the transport contexts that have events waiting, kept in memory.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteEventStore {
    /** The encoding of stored payloads. */
    public static final Encoding g = Encoding.of("proto");

    private final List<TransportContext> activeContexts = new ArrayList<>();

    public synchronized Iterable<TransportContext> loadActiveContexts() {
        return new ArrayList<>(activeContexts);
    }

    /** A step of a store operation. */
    public interface a_2<T, U> {
        U apply(T input);
    }
}

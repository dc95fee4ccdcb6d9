// Stand-in for Google datatransport's TransportContext: the backend events are sent to.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}

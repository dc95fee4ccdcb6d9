// Stand-in for the Firebase Remote Config internal ConfigFetchHandler: only the fetch response type merged code casts to.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    public static final class FetchResponse {
    }
}

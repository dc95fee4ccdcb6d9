// Stand-in for the Firebase Messaging internal FcmBroadcastProcessor: only its shared lock object, which merged code reads.
package com.google.firebase.messaging;

public final class FcmBroadcastProcessor {
    public static final Object c = new Object();

    private FcmBroadcastProcessor() {
    }
}

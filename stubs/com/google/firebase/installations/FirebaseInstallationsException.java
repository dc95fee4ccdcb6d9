// Stand-in for Firebase Installations' FirebaseInstallationsException.
package com.google.firebase.installations;

import com.google.firebase.FirebaseException;

public class FirebaseInstallationsException extends FirebaseException {
    public FirebaseInstallationsException(Status status) {
        super("Firebase Installations failed: " + status);
    }

    public enum Status {
        /**
         * Library also has UNAVAILABLE, TOO_MANY_REQUESTS.
         */
        BAD_CONFIG
    }
}

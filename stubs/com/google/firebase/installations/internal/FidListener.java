// Stand-in for the Firebase Installations internal FidListener.
package com.google.firebase.installations.internal;

public interface FidListener {
    void onFidChanged(String fid);
}

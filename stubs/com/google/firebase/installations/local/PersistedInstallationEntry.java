// Stand-in for the Firebase Installations internal PersistedInstallationEntry: an installation id, its state and tokens.
package com.google.firebase.installations.local;

public final class PersistedInstallationEntry {
    /**
     * Lacks the library's ATTEMPT_MIGRATION state, which its isNotGenerated() also counts as not
     * generated.
     */
    public enum Status { NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private final String firebaseInstallationId;
    private final Status status;
    private final String refreshToken;
    private final String authToken;
    private final long expiresInSecs;
    private final long tokenCreationEpochInSecs;

    public PersistedInstallationEntry(String firebaseInstallationId, Status status, String refreshToken,
                                      String authToken, long expiresInSecs, long tokenCreationEpochInSecs) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.status = status;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }

    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public long getExpiresInSecs() {
        return expiresInSecs;
    }

    public long getTokenCreationEpochInSecs() {
        return tokenCreationEpochInSecs;
    }

    public boolean isRegistered() {
        return status == Status.REGISTERED;
    }

    public boolean isErrored() {
        return status == Status.REGISTER_ERROR;
    }

    public boolean isUnregistered() {
        return status == Status.UNREGISTERED;
    }

    public boolean isNotGenerated() {
        return status == Status.NOT_GENERATED;
    }

    public PersistedInstallationEntry withNoGeneratedFid() {
        return new PersistedInstallationEntry(null, Status.NOT_GENERATED, null, null, 0, 0);
    }
}

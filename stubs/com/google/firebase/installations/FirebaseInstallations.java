// Stand-in for Firebase Installations' FirebaseInstallations, with the internal members merged code calls.
package com.google.firebase.installations;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallationEntry.Status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.installation.FidRegistrationRunnable;
import app.installation.PersistenceCallback;

/**
 * There is no installations server here: registering and refreshing make the id and tokens on the
 * device, and deleting is local only.
 */
public final class FirebaseInstallations {
    /** Lock guarding the persisted entry. */
    public static final Object m = new Object();
    private static final long TOKEN_LIFETIME_SECS = 3600;

    /** The installations "server" (none here). */
    public final Service b = new Service();
    /** Token checks. */
    public final Utils d = new Utils();
    /** Listeners told when the installation id changes. */
    public final Set<FidListener> k = new HashSet<>();

    private final String apiKey;
    private final String projectId;
    private final Executor networkExecutor = Executors.newSingleThreadExecutor();
    private final List<PersistenceCallback> pending = new ArrayList<>();
    private PersistedInstallationEntry persisted = new PersistedInstallationEntry(null, Status.NOT_GENERATED, null, null, 0, 0);
    private String cachedFid;

    public FirebaseInstallations(String apiKey, String projectId) {
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    /** Starts registration or token refresh off the caller's thread. */
    public void a(boolean forceRefresh) {
        networkExecutor.execute(new FidRegistrationRunnable(this, forceRefresh));
    }

    /** Refreshes the auth token of a registered entry. */
    public PersistedInstallationEntry b(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        return new PersistedInstallationEntry(entry.getFirebaseInstallationId(), Status.REGISTERED, entry.getRefreshToken(),
                newToken(), TOKEN_LIFETIME_SECS, nowSecs());
    }

    public String c() {
        return apiKey;
    }

    /** The persisted entry, with an id generated when it has none yet. */
    public PersistedInstallationEntry e() {
        synchronized (m) {
            if (persisted.isNotGenerated()) {
                persisted = new PersistedInstallationEntry(newToken(), Status.UNREGISTERED, null, null, 0, 0);
            }
            return persisted;
        }
    }

    public String f() {
        return projectId;
    }

    public void g(PersistedInstallationEntry entry) {
        synchronized (m) {
            persisted = entry;
        }
    }

    /** Registers the entry's id, giving it a refresh token and an auth token. */
    public PersistedInstallationEntry i(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        if (apiKey == null || projectId == null) {
            return new PersistedInstallationEntry(entry.getFirebaseInstallationId(), Status.REGISTER_ERROR, null, null, 0, 0);
        }
        return new PersistedInstallationEntry(entry.getFirebaseInstallationId(), Status.REGISTERED, newToken(),
                newToken(), TOKEN_LIFETIME_SECS, nowSecs());
    }

    /** Tells the pending callers of a failure. */
    public void j(Exception exception) {
        synchronized (pending) {
            for (Iterator<PersistenceCallback> it = pending.iterator(); it.hasNext(); ) {
                if (it.next().handleException(exception)) it.remove();
            }
        }
    }

    /** Hands the pending callers a settled entry. */
    public void k(PersistedInstallationEntry entry) {
        synchronized (pending) {
            for (Iterator<PersistenceCallback> it = pending.iterator(); it.hasNext(); ) {
                if (it.next().handleEntry(entry)) it.remove();
            }
        }
    }

    public synchronized void l(String fid) {
        cachedFid = fid;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long nowSecs() {
        return System.currentTimeMillis() / 1000;
    }

    public static final class Service {
        /** Nothing is held by a server here, so there is nothing to delete there. */
        public void deleteFirebaseInstallation(String apiKey, String fid, String projectId, String refreshToken)
                throws FirebaseInstallationsException {
        }
    }

    public static final class Utils {
        public boolean isAuthTokenExpired(PersistedInstallationEntry entry) {
            return entry.getAuthToken() == null
                    || nowSecs() >= entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs();
        }
    }
}

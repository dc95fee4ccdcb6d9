/*
 * Brings the persisted installation entry up to date and passes on the outcome. Errored or
 * unregistered entries are sent to i, and entries that need a new auth token are sent to b; all
 * others end the run unchanged. The updated entry is passed to g, and listeners in k are called
 * when the ID string changed. The entry's state then picks whether j receives an exception or k
 * receives the entry.
 */
package app.installation;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;

public final class FidRegistrationRunnable implements Runnable {

  public final FirebaseInstallations installations;
  public final boolean forceRefresh;

  public FidRegistrationRunnable(FirebaseInstallations installations, boolean forceRefresh) {
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public void run() {
    FirebaseInstallations installations = this.installations;
    boolean forceRefresh = this.forceRefresh;
    Object lock = FirebaseInstallations.m;
    PersistedInstallationEntry prefsEntry = installations.e();
    try {
      final PersistedInstallationEntry updatedEntry;
      // This check comes first, so an errored or unregistered entry takes the i path whatever
      // forceRefresh says.
      if (prefsEntry.isErrored() || prefsEntry.isUnregistered()) {
        updatedEntry = installations.i(prefsEntry);
      } else if (forceRefresh || installations.d.isAuthTokenExpired(prefsEntry)) {
        updatedEntry = installations.b(prefsEntry);
      } else {
        // Nothing to update: the auth token is still valid and no refresh was forced.
        return;
      }

      installations.g(updatedEntry);

      // If the FID has changed, notify listeners.
      synchronized (installations) {
        // The listener set is read under the instance's monitor, and each listener is called while
        // that monitor is still held.
        if (!installations.k.isEmpty()) {
          if (!TextUtils.equals(prefsEntry.getFirebaseInstallationId(),
              updatedEntry.getFirebaseInstallationId())) {
            // Listeners run only when the ID strings differ; TextUtils.equals treats two nulls as
            // equal, so a null ID staying null notifies no one.
            for (FidListener l : (HashSet<FidListener>) installations.k) {
              l.onFidChanged(updatedEntry.getFirebaseInstallationId());
            }
          }
        }
      }

      if (updatedEntry.isRegistered()) {
        installations.l(updatedEntry.getFirebaseInstallationId());
      }

      // An errored entry becomes a BAD_CONFIG exception and an entry with no generated ID becomes
      // an IOException, both for j; any other state goes to k as the entry itself.
      if (updatedEntry.isErrored()) {
        installations.j(new FirebaseInstallationsException(
            FirebaseInstallationsException.Status.BAD_CONFIG));
      } else if (updatedEntry.isNotGenerated()) {
        installations.j(
            new IOException(
                "Installation ID could not be validated with the Firebase servers (maybe it was deleted)."
                    + " Firebase Installations will need to create a new Installation ID and auth token."
                    + " Please retry your last request."));
      } else {
        installations.k(updatedEntry);
      }
    } catch (FirebaseInstallationsException e) {
      // A FirebaseInstallationsException from any step above skips the steps after it and is
      // handed to j.
      installations.j(e);
    }
  }
}

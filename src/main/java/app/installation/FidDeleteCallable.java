/*
 * Deletes the current Firebase installation when run as a Callable. It reads the persisted entry
 * and asks the server to delete it if the entry is registered. It then stores the same entry with
 * no generated ID and returns null.
 */
package app.installation;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.Callable;

public final class FidDeleteCallable implements Callable {

  public final FirebaseInstallations installations;

  public FidDeleteCallable(FirebaseInstallations installations) {
    this.installations = installations;
  }

  @Override
  public Object call() throws FirebaseInstallationsException {
    FirebaseInstallations installations = this.installations;
    Object lock = FirebaseInstallations.m;
    installations.l(null);
    PersistedInstallationEntry prefsEntry = installations.e();

    if (prefsEntry.isRegistered()) {
      // Only a registered installation is deleted at the server.
      installations.b.deleteFirebaseInstallation(installations.c(),
        prefsEntry.getFirebaseInstallationId(),
        installations.f(),
        prefsEntry.getRefreshToken());
    }

    // This write happens even when the server call was skipped; if that call throws, this method
    // ends before the write.
    PersistedInstallationEntry nextPersistedInstallationEntry = prefsEntry.withNoGeneratedFid();
    installations.g(nextPersistedInstallationEntry);
    return null;
  }
}

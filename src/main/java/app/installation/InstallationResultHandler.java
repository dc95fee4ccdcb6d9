/*
 * Completes a String task with the installation ID once a persisted entry is unregistered,
 * registered or errored, and returns true to mark that entry handled.
 */
package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationResultHandler implements PersistenceCallback {

  public final TaskCompletionSource<String> taskSource;

  public InstallationResultHandler(TaskCompletionSource<String> taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public boolean handleEntry(PersistedInstallationEntry installationEntry) {
    if (installationEntry.isUnregistered()
        || installationEntry.isRegistered()
        || installationEntry.isErrored()) {
      taskSource.trySetResult(installationEntry.getFirebaseInstallationId());
      return true;
    }

    // Any other state leaves the task pending and reports the entry as not handled.
    return false;
  }

  @Override
  public boolean handleException(Exception exception) {
    // Exceptions are never handled here and never complete the task.
    return false;
  }
}

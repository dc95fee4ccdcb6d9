package app.installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Receives installation entries and exceptions.
 */
public interface PersistenceCallback {

  /**
   * Handles a PersistedInstallationEntry.
   *
   * @param installationEntry A PersistedInstallationEntry.
   * @return true if the entry was handled, else false.
   */
  boolean handleEntry(PersistedInstallationEntry installationEntry);

  /**
   * Handles an Exception.
   *
   * @param exception Exception thrown.
   * @return true if the exception was handled, else false.
   */
  boolean handleException(Exception exception);
}

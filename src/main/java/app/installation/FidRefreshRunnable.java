/*
 * Wraps a FirebaseInstallations instance and a forceRefresh flag so that the call a(forceRefresh)
 * can be handed to an executor and run later.
 */
package app.installation;

import com.google.firebase.installations.FirebaseInstallations;

public final class FidRefreshRunnable implements Runnable {

  public final FirebaseInstallations installations;
  /**
   * Fixed at construction, so every run passes the same value.
   */
  public final boolean forceRefresh;

  public FidRefreshRunnable(FirebaseInstallations installations, boolean forceRefresh) {
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public void run() {
    FirebaseInstallations installations = this.installations;
    boolean forceRefresh = this.forceRefresh;
    Object lock = FirebaseInstallations.m;
    installations.a(forceRefresh);
  }
}

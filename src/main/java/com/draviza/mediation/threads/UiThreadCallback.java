package com.draviza.mediation.threads;

import android.os.Message;

/**
 * Implementations receive a Message whose what field is one of the Util task IDs.
 */
public interface UiThreadCallback {
    // Publish data back to UI thread for update.

    void publishToUiThread(Message message);
}

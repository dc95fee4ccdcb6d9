// Stand-in for Play Core's AppUpdateManager: no Play Store here, so no update is ever available and no flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE), null);
    }

    /** Starts the update flow for an update that is available and allows the type; returns whether it started. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options,
                                            int requestCode) throws IntentSender.SendIntentException {
        return startUpdateFlowForResult(appUpdateInfo, options.appUpdateType(), activity, requestCode);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        // Nothing to install from: even an update that was reported available cannot be fetched here.
        return false;
    }
}

/*
 * Resumes an immediate update flow on the main activity when Play reports a developer-triggered
 * update already in progress. It uses the overload that takes the update type directly instead of
 * AppUpdateOptions.
 */
package app.listeners

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.dorberia.dressup.activities.MainActivity

class ImmediateUpdateListener(val activity: MainActivity) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {

        val appUpdateInfo = result as AppUpdateInfo
        if (appUpdateInfo.updateAvailability()
            ==
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    activity.appUpdateRequestCode
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed intent launch is only printed; there is no retry and the activity is
                // not told.
                e.printStackTrace()
            }
        }

    }

}

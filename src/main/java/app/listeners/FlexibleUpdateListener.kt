/*
 * Once the Play update-info query succeeds, starts the Play Core update flow in IMMEDIATE mode,
 * but only when an update is available and that mode is allowed. Asset packs may be deleted during
 * the update. The outcome comes back to the main activity under its appUpdateRequestCode.
 */
package app.listeners

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.dorberia.dressup.activities.MainActivity

class FlexibleUpdateListener(val activity: MainActivity) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        // The listener is typed for Any, so the result is cast, and anything other than
        // AppUpdateInfo throws ClassCastException.
        val appUpdateInfo = result as AppUpdateInfo
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .setAllowAssetPackDeletion(true).build(),
                    activity.appUpdateRequestCode
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }

    }
}

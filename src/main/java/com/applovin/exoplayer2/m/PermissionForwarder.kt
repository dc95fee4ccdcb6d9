/*
 * Forwards callbacks to the single stored object, which is cast to a different type for each
 * interface despite the field's name. That object is MainActivity for the permission dialog,
 * Uploader for the critical section, FirebaseRemoteConfig for the continuation, and m_2 for the
 * display change. A wrong type fails only when the matching method is called.
 */
package com.applovin.exoplayer2.m

import android.view.Display
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.MainActivity
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

class PermissionForwarder(val firebaseRemoteConfig: Any?) :
    m_2.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Boolean>, ForwardToSettingsCallback {

    override fun onForwardToSettings(scope: ForwardScope, notGrantedList: List<String>) {
        // The field must hold MainActivity on this path.
        val mainActivity = firebaseRemoteConfig as MainActivity
        // Shows the dialog that sends the user to app settings for the permissions in
        // notGrantedList.
        scope.showForwardToSettingsDialog(
            notGrantedList,
            mainActivity.getString(R.string.allow_permissions_manually),
            mainActivity.getString(R.string.ok_text),
            mainActivity.getString(R.string.cancel)
        )
    }

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    override fun execute(): Any? {
        (firebaseRemoteConfig as Uploader).i.resetClientMetrics()
        // The metrics reset is the only effect, so the critical section returns null.
        return null
    }


    // com.google.android.gms.tasks.SuccessContinuation
    override fun then(firebaseRemoteConfigSettings: Any?): Task<Boolean> {
        // The incoming value is ignored, and the activate task resolves true only if this call
        // activated newly fetched config values.
        return (firebaseRemoteConfig as FirebaseRemoteConfig).activate()
    }

    // com.applovin.exoplayer2.m.m_2.b_2.a_2
    override fun onDefaultDisplayChanged(displayManagerGlobal: Display) {
        // The stored object and the new display are handed to m_2.a.
        m_2.a(firebaseRemoteConfig as m_2, displayManagerGlobal)
    }
}

/*
 * Forwards calls from several unrelated callback interfaces to one stored delegate. Each override
 * casts delegate to the type that interface needs and passes the call through, so which interface
 * a caller uses decides what delegate must be. A mismatched delegate fails with ClassCastException
 * only when that method runs. The object holds no state other than delegate.
 */
package com.applovin.exoplayer2.i

import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import com.amazonaws.regions.Region
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.amplifyframework.storage.s3.CognitoAuthProvider
import com.amplifyframework.storage.s3.service.StorageService
import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.l.p_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.MainActivity
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

class CallbackAdapter(val delegate: Any?) :
    i.a_2<i>, ExplainReasonCallback, SharedElementCallback.OnSharedElementsReadyListener,
    StorageService.Factory, p_2.a_2<Any?>, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?> {

    /**
     * The delegate must be MainActivity here; its strings supply the reason text and the button
     * labels for the PermissionX dialog.
     */
    override fun onExplainReason(scope: ExplainScope, permissions: List<String>) {
        val mainActivity = delegate as MainActivity
        scope.showRequestReasonDialog(
            permissions,
            mainActivity.getString(R.string.detail_reason_for_to_access_read_write_permission),
            mainActivity.getString(R.string.ok_text),
            mainActivity.getString(R.string.cancel)
        )
    }

    // com.google.android.gms.tasks.Continuation
    override fun then(t: Task<Any?>): Any? {
        // The delegate's completion source receives the outcome of t, whether success or failure.
        val source = delegate as TaskCompletionSource<Any?>
        if (t.isSuccessful) {
            // trySetResult leaves an already completed source unchanged instead of throwing.
            source.trySetResult(t.result)
        } else {
            source.trySetException(t.exception!!)
        }
        // The outcome travels through the source, so the continuation's own result is always null.
        return null
    }

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    override fun execute(): Any? {
        val workInitializer = delegate as WorkInitializer
        // Every active context loaded from workInitializer.b is passed to
        // workInitializer.c.schedule with the value 1.
        for (context: TransportContext in workInitializer.b.loadActiveContexts()) {
            workInitializer.c.schedule(context, 1)
        }
        // The critical section is run only for its scheduling side effects, so it returns null.
        return null
    }

    // com.amplifyframework.storage.s3.service.StorageService.Factory
    override fun create(
        context: Context,
        region: Region,
        bucketName: String
    ): StorageService? {
        // The delegate, which may be null given the nullable cast, is passed along with the
        // context, region and bucket name.
        return AWSS3StoragePlugin.b(
            delegate as CognitoAuthProvider?,
            context,
            region,
            bucketName
        )
    }

    // com.applovin.exoplayer2.l.p_2.a_2
    override fun invoke(t: Any?) {
        // Both the delegate and the incoming value are cast before being passed on, so each must
        // have the expected type.
        com.applovin.exoplayer2.a.a_2.P(
            delegate as com.applovin.exoplayer2.a.b_2.a_2,
            t as com.applovin.exoplayer2.a.b_2
        )

    }

    // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    override fun onSharedElementsReady() {
        (delegate as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    // com.applovin.exoplayer2.c.i.a_2
    override fun releaseOutputBuffer(outputBuffer: i) {
        (delegate as d_2).a(outputBuffer as k_2)
    }
}

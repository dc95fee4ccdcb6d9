/*
 * Reuses one untyped source object for three callbacks, so it must match the method that will be
 * called. That means a ClientHealthMetricsStore for execute, an easing string for
 * getInterpolation, or a ContentDB for onComplete; any other type throws ClassCastException.
 */
package app.util;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dorberia.dressup.util.ContentDB;

public final class ProRemoveHandler implements Interpolator, SynchronizationGuard.CriticalSection, OnCompleteListener {
    public final Object source;

    public ProRemoveHandler(Object obj) {
        this.source = obj;
    }

    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) this.source).loadClientMetrics();
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator((String) this.source).get(f);
    }

    @Override
    public final void onComplete(Task task) {
        ContentDB contentDB = (ContentDB) this.source;
        // Runs after any completion, success or failure, and stores the can_pro_remove remote
        // value.
        contentDB.setCanProRemove(contentDB.remoteConfig.getString("can_pro_remove"));
    }
}

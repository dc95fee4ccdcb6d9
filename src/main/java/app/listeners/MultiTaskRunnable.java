/*
 * Runs one of three jobs on a target object, chosen by mode. Mode 0 dismisses EditorAActivity's
 * stickers bottom sheet if there is one. Mode 1 hides the click_magic view in MainCutOutActivity.
 * Any other mode runs an OkHttp connection-pool cleanup loop. That loop scans the pool under its
 * lock and evicts the longest-idle connection when it has passed keep-alive or when idle
 * connections exceed the limit. Otherwise it waits until the next expiry, and it returns once no
 * connections remain.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.EditorAActivity;
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * The target must be an EditorAActivity for mode 0, a MainCutOutActivity for mode 1 and a
     * RealConnectionPool otherwise.
     */
    public MultiTaskRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EditorAActivity activity = (EditorAActivity) this.target;
                BottomSheetDialogFragment fragment = activity.stickersBottomSheet;
                if (fragment != null) {
                    fragment.dismiss();
                }
                return;
            }
            case 1: {
                MainCutOutActivity activity = (MainCutOutActivity) this.target;
                String result = MainCutOutActivity.CUTOUT_EXTRA_RESULT;
                activity.findViewById(R.id.click_magic).setVisibility(View.GONE);
                return;
            }
            default: {
                RealConnectionPool pool = (RealConnectionPool) this.target;
                ThreadPoolExecutor executor = RealConnectionPool.executor;
                Objects.requireNonNull(pool);
                // Evicts idle connections, then sleeps until the next one may expire
                while (true) {
                    long nowNs = System.nanoTime();
                    long waitNanos;
                    RealConnection longestIdleConnection;
                    boolean evicted = false;
                    synchronized (pool) {
                        longestIdleConnection = null;
                        // The starting value is MIN_VALUE, so the first idle connection found
                        // always becomes the longest idle.
                        long longestIdleDurationNs = Long.MIN_VALUE;
                        int idleConnectionCount = 0;
                        int inUseConnectionCount = 0;
                        for (RealConnection connection : pool.connections) {
                            int pruneAndGetAllocationCount = pool.pruneAndGetAllocationCount(connection, nowNs);
                            // A positive allocation count marks the connection as in use; zero
                            // counts it as idle.
                            if (pruneAndGetAllocationCount > 0) {
                                inUseConnectionCount++;
                            } else {
                                idleConnectionCount++;
                                long idleDurationNs = nowNs - connection.idleAtNanos;
                                if (idleDurationNs > longestIdleDurationNs) {
                                    longestIdleDurationNs = idleDurationNs;
                                    longestIdleConnection = connection;
                                }
                            }
                        }
                        // A connection is evicted when its idle time reaches keep-alive or there
                        // are too many idle connections. For example, with a maximum of 5, five
                        // fresh idle connections are kept, but six evict one.
                        if (longestIdleDurationNs < pool.keepAliveDurationNs && idleConnectionCount <= pool.maxIdleConnections) {
                            if (idleConnectionCount > 0) {
                                // This waits until the oldest idle connection reaches keep-alive.
                                // For example, a 300 s keep-alive with 120 s idle gives a 180 s
                                // wait.
                                waitNanos = pool.keepAliveDurationNs - longestIdleDurationNs;
                            } else if (inUseConnectionCount > 0) {
                                // When only busy connections remain, the loop waits a full
                                // keep-alive period before rechecking.
                                waitNanos = pool.keepAliveDurationNs;
                            } else {
                                // An empty pool clears cleanupRunning, and -1 tells the loop to
                                // return.
                                pool.cleanupRunning = false;
                                waitNanos = -1;
                            }
                        } else {
                            pool.connections.remove(longestIdleConnection);
                            evicted = true;
                            // A zero wait makes the loop rescan at once, so stale connections are
                            // removed one per pass.
                            waitNanos = 0L;
                        }
                    }
                    if (evicted) {
                        // The socket is closed outside the lock, after the connection has already
                        // left the list.
                        Util.closeQuietly(longestIdleConnection.socket());
                    }
                    if (waitNanos == -1) {
                        return;
                    }
                    if (waitNanos > 0) {
                        // The wait is split for Object.wait(millis, nanos); for example,
                        // 1,500,000,123 ns gives 1500 ms and 123 ns.
                        long waitMillis = waitNanos / 1000000L;
                        int waitNanosPart = (int) (waitNanos - (waitMillis * 1000000L));
                        synchronized (pool) {
                            try {
                                // Waiting on the pool releases its lock. A notify or interrupt
                                // ends the wait early, and the loop scans again.
                                pool.wait(waitMillis, waitNanosPart);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}

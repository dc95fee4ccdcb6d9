// Stand-in for okhttp's internal RealConnectionPool: the connections and limits merged cleanup code reads.
package okhttp3.internal.connection;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RealConnectionPool {
    /** Runs the pool's cleanup. */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "OkHttp ConnectionPool");
                thread.setDaemon(true);
                return thread;
            });

    public final Deque<RealConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public RealConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /** Drops the connection's leaked (cleared) calls and returns how many remain; a connection left with none becomes idle now. */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        for (Iterator<Reference<Object>> it = connection.allocations.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.allocations.isEmpty()) {
                    connection.idleAtNanos = now;
                }
            }
        }
        return connection.allocations.size();
    }
}

// Stand-in for okhttp's internal RealConnection: a pooled socket, the calls holding it, and since when it is idle.
package okhttp3.internal.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class RealConnection {
    /** The calls using this connection; a cleared reference is a call that was dropped without releasing it. */
    public final List<Reference<Object>> allocations = new ArrayList<>();
    /** When the connection became idle, System.nanoTime() based. */
    public long idleAtNanos = Long.MAX_VALUE;
    private final Socket socket;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}

// Stand-in for okhttp's internal Util: only closeQuietly, which merged code calls.
package okhttp3.internal;

import java.net.Socket;

public final class Util {
    private Util() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (Exception ignored) {
            // Closing is best effort.
        }
    }
}

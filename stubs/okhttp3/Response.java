// Stand-in for okhttp's Response: status and body of an HTTP response.
package okhttp3;

import java.io.Closeable;

public final class Response implements Closeable {
    private final Request request;
    private final int code;
    private final String message;
    private final ResponseBody body;

    Response(Request request, int code, String message, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public ResponseBody body() {
        return body;
    }

    /**
     * This close() does nothing, while okhttp's closes the response body and releases its
     * connection.
     */
    @Override
    public void close() {
    }
}

// Stand-in for okhttp's OkHttpClient: runs each call over HttpURLConnection.
package okhttp3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OkHttpClient {
    public Call newCall(Request request) {
        return () -> execute(request);
    }

    private static Response execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            for (String[] header : request.headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            if (request.body != null) {
                MediaType type = request.body.contentType();
                if (type != null) connection.setRequestProperty("Content-Type", type.toString());
                connection.setDoOutput(true);
                // Always chunked here, and the whole response is buffered below; okhttp sends
                // Content-Length when the body's length is known and streams the response.
                connection.setChunkedStreamingMode(0);
                try (OutputStream out = connection.getOutputStream()) {
                    request.body.writeTo(out);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                }
            }
            return new Response(request, code, connection.getResponseMessage(), new ResponseBody(bytes.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }
}

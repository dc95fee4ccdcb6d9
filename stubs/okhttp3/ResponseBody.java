// Stand-in for okhttp's ResponseBody: the bytes of an HTTP response.
package okhttp3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResponseBody {
    private final byte[] bytes;

    ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * This body can be read any number of times, while okhttp's can be read only once.
     */
    public byte[] bytes() {
        return bytes.clone();
    }

    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public InputStream byteStream() {
        return new ByteArrayInputStream(bytes);
    }
}

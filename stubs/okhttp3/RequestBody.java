// Stand-in for okhttp's RequestBody: a request payload written to a stream.
package okhttp3;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public abstract class RequestBody {
    public abstract MediaType contentType();

    /**
     * This writeTo takes an OutputStream, while okhttp's writes to an okio BufferedSink.
     */
    public abstract void writeTo(OutputStream out) throws IOException;

    public static RequestBody create(MediaType contentType, File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                Files.copy(file.toPath(), out);
            }
        };
    }
}

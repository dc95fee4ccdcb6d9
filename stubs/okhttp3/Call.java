// Stand-in for okhttp's Call: one request, run synchronously.
package okhttp3;

import java.io.IOException;

public interface Call {
    Response execute() throws IOException;
}

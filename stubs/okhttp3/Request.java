// Stand-in for okhttp's Request: URL, method, headers and body of an HTTP request.
package okhttp3;

import java.util.ArrayList;
import java.util.List;

public final class Request {
    final String url;
    final String method;
    final List<String[]> headers;
    final RequestBody body;

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new ArrayList<>(builder.headers);
        this.body = builder.body;
    }

    public static final class Builder {
        private final List<String[]> headers = new ArrayList<>();
        private String url;
        private String method = "GET";
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        /**
         * Any method and body pair is kept here, while okhttp rejects a body on GET or HEAD and a
         * missing body on POST.
         */
        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }
    }
}

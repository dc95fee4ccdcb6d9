// Stand-in for okhttp's MultipartBody: a multipart body (e.g. multipart/form-data) with a random boundary.
package okhttp3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = MediaType.parse("multipart/form-data");

    private final MediaType type;
    private final String boundary;
    private final List<String[]> headers;
    private final List<RequestBody> bodies;

    private MultipartBody(Builder builder) {
        this.type = builder.type;
        this.boundary = builder.boundary;
        this.headers = new ArrayList<>(builder.headers);
        this.bodies = new ArrayList<>(builder.bodies);
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(type + "; boundary=" + boundary);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < bodies.size(); i++) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: ").append(headers.get(i)[0]).append("\r\n");
            MediaType partType = bodies.get(i).contentType();
            if (partType != null) head.append("Content-Type: ").append(partType).append("\r\n");
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            bodies.get(i).writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    public static final class Builder {
        private final String boundary = UUID.randomUUID().toString();
        private final List<String[]> headers = new ArrayList<>();
        private final List<RequestBody> bodies = new ArrayList<>();
        private MediaType type = MediaType.parse("multipart/mixed");

        public Builder setType(MediaType type) {
            this.type = type;
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            return addPart("form-data; name=\"" + name + "\"", new RequestBody() {
                @Override
                public MediaType contentType() {
                    return null;
                }

                @Override
                public void writeTo(OutputStream out) throws IOException {
                    out.write(bytes);
                }
            });
        }

        public Builder addFormDataPart(String name, String filename, RequestBody body) {
            // Names and file names go in as given; okhttp percent-escapes quote, CR and LF in
            // them, and this stub does not.
            return addPart("form-data; name=\"" + name + "\"; filename=\"" + filename + "\"", body);
        }

        private Builder addPart(String disposition, RequestBody body) {
            headers.add(new String[]{disposition});
            bodies.add(body);
            return this;
        }

        public MultipartBody build() {
            if (bodies.isEmpty()) throw new IllegalStateException("Multipart body must have at least one part.");
            return new MultipartBody(this);
        }
    }
}

// Stand-in for okhttp's MediaType: a content type string.
package okhttp3;

public final class MediaType {
    private final String value;

    private MediaType(String value) {
        this.value = value;
    }

    public static MediaType parse(String value) {
        return value == null || !value.contains("/") ? null : new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}

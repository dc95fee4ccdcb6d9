package builders;

/**
 * Joins URI parts in order, with nothing added between them, e.g. base URL + path + file name +
 * number + suffix, or "android.resource://" + package + "/" + resource id.
 */
public final class ResourceUriBuilder {
    public final StringBuilder builder;

    public ResourceUriBuilder(String start) {
        this.builder = new StringBuilder(start);
    }

    public static ResourceUriBuilder create(String start) {
        return new ResourceUriBuilder(start);
    }

    public static ResourceUriBuilder startWith(String start) {
        return new ResourceUriBuilder(start);
    }

    public static ResourceUriBuilder newBuilder(String start) {
        return new ResourceUriBuilder(start);
    }

    public ResourceUriBuilder append(String part) {
        builder.append(part);
        return this;
    }

    public ResourceUriBuilder append(int part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}

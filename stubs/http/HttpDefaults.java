package http;

/** Stand-in for an HTTP client's default singleton. */
public final class HttpDefaults {
    public static final Object DEFAULT = new Object();

    private HttpDefaults() {
    }
}

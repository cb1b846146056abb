package http;

/** Stand-in for an HTTP client's header name and value checks. */
public final class HeaderChecks {
    private HeaderChecks() {
    }

    public static void checkName(String name) {
    }

    public static void checkValue(String value, String name) {
    }
}

package status;

/** Stand-in for Play services' ApiException (the status it carries). */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        this.status = status;
    }

    /** Stand-in for Play services' Status. */
    public static class Status {
        public int statusCode;
    }
}

package http;

/** Stand-in for an HTTP client's route. */
public class RouteEntry {
}

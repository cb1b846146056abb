package video;

/** Stand-in for a mediation adapter's video callbacks. */
public interface VideoCallbacks {
    void onVideoEnd();
}

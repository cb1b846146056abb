package session;

import java.lang.ref.WeakReference;

/** Stand-in for the Open Measurement SDK's ad session (its ad view reference). */
public class TrackedSession {
    public WeakReference viewRef;
}

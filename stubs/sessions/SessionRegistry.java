package sessions;

import java.util.ArrayList;

import session.TrackedSession;

/** Stand-in for the Open Measurement SDK's ad-session registry. */
public class SessionRegistry {
    public static SessionRegistry instance;
    public final ArrayList<TrackedSession> sessions = new ArrayList<TrackedSession>();
}

package app.registry;

import app.support.Launcher;

/** Stand-in for the ads SDK's service registry (its link launcher). */
public class AppServices {
    public static final AppServices instance = new AppServices();
    public final Launcher launcher = new Launcher();
}

package app.support;

/** Stand-in for the ads SDK's debug-dialog action. */
public interface ActionRunner {
    void run();
}

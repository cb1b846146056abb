package app.support;

/** Stand-in for the ads SDK's debug-dialog link holder. */
public class LinkHolder {
    public String url;
}

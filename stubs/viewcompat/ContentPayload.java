package viewcompat;

/** Stand-in for AndroidX core's ContentInfoCompat. */
public class ContentPayload {
    public final ContentCompat compat;

    public ContentPayload(ContentCompat compat) {
        this.compat = compat;
    }
}

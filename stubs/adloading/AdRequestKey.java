package adloading;

/** Stand-in for an ad SDK's request key. */
public class AdRequestKey {
    public String key;
}

package loadstate;

/** Stand-in for an ad SDK's preload state: the cache, the request and the loaded ad. */
public class LoadContext {
    public Object cache;
    public Object request;
    public Object ad;
}

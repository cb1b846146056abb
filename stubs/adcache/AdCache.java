package adcache;

import java.util.HashMap;

/** Stand-in for an ad SDK's preload cache: loaded ads by request key. */
public class AdCache {
    public final HashMap loadedAds = new HashMap();
}

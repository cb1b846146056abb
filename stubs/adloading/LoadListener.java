package adloading;

/** Stand-in for an ad SDK's preload listener. */
public interface LoadListener {
    void onAdLoaded();
}

package adunits;

/** Stand-in for an ad SDK's loaded ad unit. */
public class LoadedAd {
}

package admodel;

/** Stand-in for Unity Ads' SCAR ad metadata (placement and query ids). */
public class AdPlacementInfo {
    public String placementId;
    public String queryId;
}

package bannerad;

/** Stand-in for Unity Ads' SCAR banner listener state. */
public class BannerAdState {
    public BannerAdHolder holder;
    public AdEventListener listener;
}

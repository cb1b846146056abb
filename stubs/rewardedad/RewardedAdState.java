package rewardedad;

import bannerad.AdEventListener;

/** Stand-in for a Unity Ads SCAR adapter version's listener state. */
public class RewardedAdState {
    public RewardedAdHolder holder;
    public AdEventListener listener;
}

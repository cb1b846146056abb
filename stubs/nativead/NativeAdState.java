package nativead;

import bannerad.AdEventListener;

/** Stand-in for a Unity Ads SCAR adapter version's listener state. */
public class NativeAdState {
    public NativeAdHolder holder;
    public AdEventListener listener;
}

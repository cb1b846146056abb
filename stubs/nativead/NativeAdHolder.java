package nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Stand-in for a Unity Ads SCAR adapter version's ad holder (its container and view). */
public class NativeAdHolder {
    public ViewGroup container;
    public AdView adView;
}

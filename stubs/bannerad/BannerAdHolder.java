package bannerad;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Stand-in for Unity Ads' SCAR banner ad (its container and view). */
public class BannerAdHolder {
    public ViewGroup container;
    public AdView adView;
}

/*
 * Declares the load calls through which ad requests reach an implementation, each taking an
 * Android Context, the placement data and a handler whose type matches the format.
 */
package com.unity3d.scar.adapter.common;

import admodel.AdPlacementInfo;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * Ad entry points, one per format. Each takes a context, the placement and a handler for that
 * format.
 */
public interface ScarAdapter {
    /**
     * Banners also get a parent RelativeLayout and a requested width and height.
     */
    void loadBannerAd(Context context, RelativeLayout relativeLayout, AdPlacementInfo placementInfo, int width, int height, ScarBannerAdHandler scarBannerAdHandler);

    /**
     * Interstitials need no layout or size, only the context, the placement and the handler.
     */
    void loadInterstitialAd(Context context, AdPlacementInfo placementInfo, ScarInterstitialAdHandler scarInterstitialAdHandler);

    /**
     * Rewarded ads take the same arguments as interstitials, with a rewarded handler.
     */
    void loadRewardedAd(Context context, AdPlacementInfo placementInfo, ScarRewardedAdHandler scarRewardedAdHandler);
}

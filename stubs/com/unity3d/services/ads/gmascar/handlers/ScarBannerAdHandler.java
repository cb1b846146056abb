package com.unity3d.services.ads.gmascar.handlers;

/** Stand-in for Unity Ads' SCAR banner ad handler. */
public class ScarBannerAdHandler {
}

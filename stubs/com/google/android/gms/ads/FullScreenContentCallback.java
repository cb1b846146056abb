package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: what a shown full-screen ad reports. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

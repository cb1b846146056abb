package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: the ad network is not here, so a request carries nothing. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

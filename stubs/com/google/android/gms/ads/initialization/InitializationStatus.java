package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: no adapters are here. */
public class InitializationStatus {
    @Override
    public String toString() {
        // Always reports no adapters, unlike the real status, which maps each mediation adapter to
        // its initialisation state.
        return "InitializationStatus{adapters=[]}";
    }
}

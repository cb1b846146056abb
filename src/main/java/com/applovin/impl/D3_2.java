package com.applovin.impl;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

/**
 * The app's own small helpers (not AppLovin's): counters, the ads test-device configuration, joins.
 */
public final class D3_2 {
    private D3_2() {
    }

    /** Appends {@code a + b} and {@code s}: the "n / total" counters. */
    public static void u(int a, int b, String s, StringBuilder sb) {
        sb.append(a + b);
        sb.append(s);
    }

    /** Sets the ads request configuration with the given test device ids. */
    public static void v(int childDirected, int underAge, String maxRating, List testDeviceIds, int personalization) {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
    }

    public static String D(String a, String b) {
        return a + b;
    }

    /** Takes each item of a view model that is being cleared; the items hold nothing to release. */
    public static void z(Object o) {
    }
}

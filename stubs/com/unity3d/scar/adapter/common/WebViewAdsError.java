/*
 * Keeps an error's code, description and parameters.
 */
package com.unity3d.scar.adapter.common;

/** Stand-in for Unity Ads' SCAR WebViewAdsError. */
public abstract class WebViewAdsError {
    public final Enum code;
    public final String description;
    public final Object[] params;

    public WebViewAdsError(Enum code, String description, Object... params) {
        this.code = code;
        this.description = description;
        this.params = params;
    }

    public abstract String getDomain();
}

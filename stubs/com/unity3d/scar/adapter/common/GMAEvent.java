package com.unity3d.scar.adapter.common;

/** Stand-in for Unity Ads' SCAR GMAEvent (the errors named here). */
public enum GMAEvent {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}

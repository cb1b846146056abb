/*
 * Builds GMA placement errors: each static factory formats a message from an AdPlacementInfo and
 * hands a GMAEvent code, that message and a params array to the WebViewAdsError constructor.
 */
package com.unity3d.scar.adapter.common;

import admodel.AdPlacementInfo;

/**
 * Error whose domain is always "GMA". Its params are the placement id, the query id and the
 * message, in that order.
 */
public final class GMAAdsError extends WebViewAdsError {
    /**
     * Passes all three arguments unchanged to WebViewAdsError.
     */
    public GMAAdsError(Enum code, String message, Object[] params) {
        super(code, message, params);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * Error for showing a placement that is not loaded. placementInfo must be non-null, because
     * its fields are read.
     */
    public static GMAAdsError adNotLoaded(AdPlacementInfo placementInfo) {
        // The message is built once and also becomes the third param, so the message and the
        // params always carry the same text.
        String message = "Cannot show ad that is not loaded for placement " + placementInfo.placementId;
        return new GMAAdsError(GMAEvent.AD_NOT_LOADED_ERROR, message, new Object[]{placementInfo.placementId, placementInfo.queryId, message});
    }

    /**
     * Error for a placement whose query info metadata is missing. It uses the same param order as
     * adNotLoaded().
     */
    public static GMAAdsError queryNotFound(AdPlacementInfo placementInfo) {
        // Follows the same pattern as adNotLoaded; only the event code and the message text
        // differ.
        String message = "Missing queryInfoMetadata for ad " + placementInfo.placementId;
        return new GMAAdsError(GMAEvent.QUERY_NOT_FOUND_ERROR, message, new Object[]{placementInfo.placementId, placementInfo.queryId, message});
    }
}

package com.unity3d.scar.adapter.common;

import admodel.AdPlacementInfo;

import com.applovin.impl.D3_2;

/**
 * Error whose domain is always "GMA". Its params are the placement id, the query id and the
 * message, in that order.
 */
public final class a_2 extends WebViewAdsError {
    public a_2(Enum code, String message, Object[] params) {
        super(code, message, params);
    }

    @Override // com.unity3d.scar.adapter.common.WebViewAdsError
    public final String getDomain() {
        return "GMA";
    }

    /**
     * Error for showing a placement that is not loaded. placementInfo must be non-null, because
     * its fields are read.
     */
    public static a_2 a(AdPlacementInfo placementInfo) {
        String message = D3_2.D("Cannot show ad that is not loaded for placement ", placementInfo.placementId);
        return new a_2(GMAEvent.AD_NOT_LOADED_ERROR, message, new Object[]{placementInfo.placementId, placementInfo.queryId, message});
    }

    /**
     * Error for a placement whose query info metadata is missing. It uses the same param order as
     * a().
     */
    public static a_2 b(AdPlacementInfo placementInfo) {
        String message = D3_2.D("Missing queryInfoMetadata for ad ", placementInfo.placementId);
        return new a_2(GMAEvent.QUERY_NOT_FOUND_ERROR, message, new Object[]{placementInfo.placementId, placementInfo.queryId, message});
    }
}

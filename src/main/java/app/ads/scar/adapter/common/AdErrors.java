package app.ads.scar.adapter.common;

import app.ads.scar.adapter.common.loading.AdRequestInfo;

/** An error of one ad request: what went wrong, and for which placement. */
public final class AdErrors {
    public static final int NO_QUERY_INFO = 1;
    public static final int NOT_LOADED = 2;

    public final int code;
    public final String placementId;
    public final String message;

    private AdErrors(int code, String placementId, String message) {
        this.code = code;
        this.placementId = placementId;
        this.message = message;
    }

    /** No signals were collected for the placement, so no ad can be asked for. */
    public static AdErrors noQueryInfo(AdRequestInfo requestInfo) {
        return new AdErrors(NO_QUERY_INFO, requestInfo.getPlacementId(),
                "Missing query info for placement " + requestInfo.getPlacementId());
    }

    /** Show was called before the ad had loaded. */
    public static AdErrors notLoaded(AdRequestInfo requestInfo) {
        return new AdErrors(NOT_LOADED, requestInfo.getPlacementId(),
                "Cannot show ad that is not loaded for placement " + requestInfo.getPlacementId());
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

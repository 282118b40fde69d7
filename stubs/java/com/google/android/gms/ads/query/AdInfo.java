// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads.query;

/** Older API: the ad that query info was generated for, and the ad string the server returned. */
public final class AdInfo {
    private final QueryInfo queryInfo;
    private final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}

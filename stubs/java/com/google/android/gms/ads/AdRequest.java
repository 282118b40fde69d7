// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

/** What one ad request asks for. */
public final class AdRequest {
    private final int httpTimeoutMillis;
    private final String contentUrl;
    private final AdInfo adInfo;

    private AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
        this.contentUrl = builder.contentUrl;
        this.adInfo = builder.adInfo;
    }

    public static final class Builder {
        private int httpTimeoutMillis = 60000;
        private String contentUrl;
        private AdInfo adInfo;

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /** Older API: a request for the ad that query info was generated for. */
        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads.rewarded;

/** Data handed on to the app's server when a reward is verified there. */
public final class ServerSideVerificationOptions {
    private final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        this.customData = builder.customData;
    }

    public String getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String customData = "";

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}

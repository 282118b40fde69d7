// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads;

/** The value that an ad earned: precision, currency and amount in micros. */
public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}

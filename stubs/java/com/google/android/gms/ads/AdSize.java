// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner anchored to the screen's edge: the standard banner height for the width given. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        return new AdSize(width, height);
    }

    /** A banner within content: as high as allowed, at least the standard 50 dp. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.max(50, maxHeight));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}

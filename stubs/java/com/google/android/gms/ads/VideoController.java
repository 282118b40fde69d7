// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads;

/** Controls the video of an ad's media; this stand-in plays none. */
public final class VideoController {
    /** No video plays here, so there is nothing to stop. */
    public void stop() {
    }
}

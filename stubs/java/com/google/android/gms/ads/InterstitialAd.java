// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads;

import android.content.Context;

/** The older API's interstitial ad: load, then show once loaded. Every load ends in no fill. */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is ever loaded here. */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(new NoFill.Receiver() {
            @Override
            public void onNoFill(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** Shows nothing: only a loaded ad shows. */
    public void show() {
    }
}

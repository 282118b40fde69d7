// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves in the form the app uses.
// Ads are not rebuilt here: every load ends with a no-fill LoadAdError, as the SDK does when no ad is to be had.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A rewarded ad, in the current API (static load) and the older one (constructed for a unit id,
 * then loadAd). No ad is ever loaded here: both loads answer no fill, so nothing shows.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private ServerSideVerificationOptions serverSideVerificationOptions;

    /** Older API: an ad for one unit id, loaded with loadAd. */
    public RewardedAd(Context context, String adUnitId) {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        answerNoFill(callback);
    }

    /** Older API. */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        answerNoFill(callback);
    }

    private static void answerNoFill(final RewardedAdLoadCallback callback) {
        NoFill.answer(new NoFill.Receiver() {
            @Override
            public void onNoFill(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    /** Older API: nothing is ever loaded here. */
    public boolean isLoaded() {
        return false;
    }

    /** Null: no server has answered for this ad. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows nothing: only a loaded ad shows. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }

    /** Older API. Shows nothing: only a loaded ad shows. */
    public void show(Activity activity, RewardedAdCallback callback) {
    }
}

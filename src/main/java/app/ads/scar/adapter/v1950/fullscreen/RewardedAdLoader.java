/*
 * Loads and shows one rewarded ad. The constructor builds the SDK RewardedAd for the request's ad
 * unit and a RewardedLoader that wraps it together with the caller's request callback. doLoad gets
 * a loaded listener and a built AdRequest, gives the listener to that wrapper, and starts the SDK
 * load with the wrapper's load callback. show plays the ad with the wrapper's rewarded callback,
 * or reports a not-loaded error.
 */
package app.ads.scar.adapter.v1950.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.fullscreen.BaseAdLoader;
import ads.fullscreen.RewardedLoader;
import app.ads.scar.adapter.common.AdErrorHandler;
import app.ads.scar.adapter.common.AdErrors;
import app.ads.scar.adapter.common.AdRequestCallback;
import app.ads.scar.adapter.common.loading.AdLoadedListener;
import app.ads.scar.adapter.common.loading.AdRequestInfo;

/**
 * Rewarded ad whose unit id comes from the request info; RewardedLoader holds the ad and its
 * callbacks, as InterstitialListener does for the interstitial.
 */
public class RewardedAdLoader extends BaseAdLoader {
    public RewardedAd rewardedAd;
    public RewardedLoader listener;

    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdRequestInfo requestInfo,
                            AdErrorHandler errorHandler, AdRequestCallback requestCallback) {
        super(context, requestInfo, queryInfo, errorHandler);
        this.rewardedAd = new RewardedAd(context, requestInfo.getAdUnitId());
        this.listener = new RewardedLoader(rewardedAd, requestCallback);
    }

    @Override
    public void doLoad(AdLoadedListener loadedListener, AdRequest request) {
        // Set before loadAd, so the listener is already in place if the load callback fires right
        // away.
        listener.setLoadedListener(loadedListener);
        rewardedAd.loadAd(request, listener.getLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        // The SDK is asked at show time. Before a load completes, or after a failed one, this is
        // false, and the error handler gets a NOT_LOADED error for this placement instead of a
        // show.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, listener.getRewardedCallback());
        } else {
            errorHandler.handleError(AdErrors.notLoaded(requestInfo));
        }
    }
}

/*
 * Holds a rewarded ad together with the callback objects and listeners used around its loading and
 * display. Each callback is created once with the object, so the getters always return the same
 * instances. The loaded listener starts null and is assigned only through its setter.
 */
package ads.fullscreen;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdRequestCallback;
import app.ads.scar.adapter.common.loading.AdLoadedListener;

public class RewardedLoader {

    public RewardedAd
            rewardedAd;
    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {


    };

    public RewardedAdCallback callback = new RewardedAdCallback() {


    };

    public AdLoadedListener loadedListener;

    public AdRequestCallback requestCallback;

    public RewardedLoader(RewardedAd rewardedAd, AdRequestCallback requestCallback) {
        this.rewardedAd = rewardedAd;
        this.requestCallback = requestCallback;
    }

    public RewardedAdCallback getRewardedCallback() {
        TraceLogger.trace("mjxnqa0_1693364404748");
        return callback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        TraceLogger.mark("cziwzb1_1693364404748");
        return loadCallback;
    }

    public void setLoadedListener(AdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }
}

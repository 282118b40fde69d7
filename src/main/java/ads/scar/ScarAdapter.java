/*
 * Loads rewarded and interstitial ads for a placement using query signals gathered earlier. One
 * SignalFuture is created per adapter and handed to the signal provider, so signals it produces
 * become available to later loads through signalFuture.get by placement ID. Each load builds a
 * format-specific loader and runs it through AdExecutor. The loader is stored in loadedAds under
 * its placement ID only once it reports a successful load.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdAdapter;
import app.ads.scar.adapter.common.AdErrorHandler;
import app.ads.scar.adapter.common.AdEventCallback;
import app.ads.scar.adapter.common.AdExecutor;
import app.ads.scar.adapter.common.ScarAdLoader;
import app.ads.scar.adapter.common.loading.AdLoadedListener;
import app.ads.scar.adapter.common.loading.AdRequestInfo;
import app.ads.scar.adapter.common.loading.LoadableAd;
import app.ads.scar.adapter.common.signals.SignalFuture;
import app.ads.scar.adapter.common.AdRequestCallback;

import ads.fullscreen.InterstitialLoader;
import app.ads.scar.adapter.v1950.fullscreen.RewardedAdLoader;
import ads.signal.SignalProvider;

import java.util.Map;

public class ScarAdapter extends AdAdapter implements ScarAdLoader {

    public SignalFuture<QueryInfo> signalFuture;

    public ScarAdapter(AdErrorHandler errorCallback) {
        super(errorCallback);
        // The future must exist before the provider is built, because the provider keeps this same
        // instance.
        signalFuture = new SignalFuture<>();
        this.signalRequester = new SignalProvider(signalFuture);
    }

    /**
     * Returns the inherited loadedAds map itself, so any caller writing to it changes the
     * adapter's state.
     */
    public static Map<String, LoadableAd> getLoadedAds(ScarAdapter adapter) {
        Map<String, LoadableAd> loadedAds = adapter.loadedAds;
        TraceLogger.trace("arakha0_1693364404741");
        TraceLogger.log("djsrbd3_1693364404741");
        return loadedAds;
    }

    @Override
    public void loadAd(Context context, final AdRequestInfo requestInfo, AdRequestCallback callback) {
        // The signal is looked up when loadAd is called, not when the queued work later runs.
        final RewardedAdLoader loader =
                new RewardedAdLoader(context,
                        signalFuture.get(requestInfo.getPlacementId()),
                        requestInfo,
                        errorHandler,
                        callback);

        AdExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TraceLogger.mark("mhshpb1_1693364404740");
                loader.load(new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        // Map.put replaces any earlier loader for the same placement, so only the
                        // latest successful load is kept.
                        getLoadedAds(ScarAdapter.this).put(requestInfo.getPlacementId(), loader);
                        TraceLogger.trace("tdhbya0_1693364404739");
                    }
                });
                TraceLogger.mark("mhshpb1_1693364404740");
            }
        });
        TraceLogger.log("eakfzd3_1693364404741");
    }

    @Override
    public void loadFullscreenAd(Context context, final AdRequestInfo requestInfo, final AdEventCallback callback) {
        TraceLogger.log("aqijtd3_1693364404741");
        TraceLogger.record("tmmzfc2_1693364404741");
        final InterstitialLoader loader = new InterstitialLoader(context,
                signalFuture.get(requestInfo.getPlacementId()),
                requestInfo,
                errorHandler,
                callback);
        AdExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TraceLogger.mark("zuhbfb1_1693364404739");
                loader.load(new AdLoadedListener() {
                    @Override
                    public void onAdLoaded() {
                        // Writes to the same map that getLoadedAds returns, here through the
                        // inherited field directly.
                        loadedAds.put(requestInfo.getPlacementId(), loader);
                        TraceLogger.mark("cwscxb1_1693364404739");
                    }
                });
                TraceLogger.mark("zuhbfb1_1693364404739");
            }
        });
    }
}

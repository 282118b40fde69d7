/*
 * Loads and shows a Google interstitial ad for one request. The constructor creates the ad with
 * the request's ad unit ID and a listener that forwards its events. doLoad attaches the listeners
 * and starts the load, and show only plays an ad that has finished loading.
 */
package ads.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdErrorHandler;
import app.ads.scar.adapter.common.AdErrors;
import app.ads.scar.adapter.common.AdEventCallback;
import app.ads.scar.adapter.common.loading.AdLoadedListener;
import app.ads.scar.adapter.common.loading.AdRequestInfo;

public class InterstitialLoader extends BaseAdLoader {

    public InterstitialAd interstitialAd;
    public InterstitialListener listener;

    public InterstitialLoader(Context context,
                              QueryInfo queryInfo,
                              AdRequestInfo requestInfo,
                              AdErrorHandler errorHandler,
                              AdEventCallback eventCallback) {
        // Reorders queryInfo and requestInfo into the base constructor's order.
        super(context, requestInfo, queryInfo, errorHandler);
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(requestInfo.getAdUnitId());
        this.listener = new InterstitialListener(this.interstitialAd, eventCallback);
    }

    @Override
    public void show(Activity activity) {
        TraceLogger.log("sdnsod3_1693364404742");
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            // Calling show before a load completes, or after a failed load, reports notLoaded
            // instead of showing anything.
            errorHandler.handleError(AdErrors.notLoaded(requestInfo));
        }

    }

    @Override
    public void doLoad(AdLoadedListener loadedListener, AdRequest request) {
        TraceLogger.mark("kecuab1_1693364404742");
        // Both listeners are attached before loadAd, so no load event can arrive before they are
        // in place.
        this.interstitialAd.setAdListener(listener.getAdListener());
        this.listener.setLoadedListener(loadedListener);
        this.interstitialAd.loadAd(request);
    }
}

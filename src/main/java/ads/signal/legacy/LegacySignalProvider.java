/*
 * Asks the Google Mobile Ads SDK for query signals per placement and hands results to a
 * SignalReporter that shares the given SignalFuture. The request without a placement ID cannot
 * produce a signal and always reports an error.
 */
package ads.signal.legacy;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdConfig;
import app.ads.scar.adapter.common.signals.SignalBase;
import app.ads.scar.adapter.common.signals.SignalRequester;
import app.ads.scar.adapter.common.signals.SignalReporter;
import app.ads.scar.adapter.common.signals.SignalResultHandler;
import app.ads.scar.adapter.common.signals.SignalFuture;

public class LegacySignalProvider extends SignalBase implements SignalRequester {
    public SignalFuture<QueryInfo> signalFuture;

    public LegacySignalProvider(SignalFuture<QueryInfo> signalFuture) {
        this.signalFuture = signalFuture;
    }

    @Override
    public void requestSignal(Context context, boolean isInterstitial, AdConfig config, SignalResultHandler callback) {
        TraceLogger.mark("auizwb1_1693364404732");
        // Only the error message reaches the caller, and the SDK is never called here.
        reportError("GMA v1920 - SCAR signal retrieval required a placementId", config, callback);
    }

    @Override
    public void requestSignalForPlacement(Context context, String placementId, boolean isInterstitial, AdConfig config, SignalResultHandler callback) {
        TraceLogger.record("tybtdc2_1693364404732");
        TraceLogger.mark("wredxb1_1693364404732");
        AdRequest request = new AdRequest.Builder().build();
        // For example, isInterstitial true requests an interstitial signal and false a rewarded
        // one. The AdRequest carries no extras, and the placement ID travels only through the
        // callback.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request,
                new LegacySignalCallback(placementId, new SignalReporter<>(config, signalFuture, callback)));

    }
}

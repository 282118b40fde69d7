/*
 * Forwards the outcome of query signal generation for one placement to a SignalListener. Success
 * delivers the placement ID, the query string and the QueryInfo object together; failure delivers
 * only the SDK's error message.
 */
package ads.signal.legacy;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.signals.SignalListener;

public class LegacySignalCallback extends QueryInfoGenerationCallback {
    public String placementId;
    public SignalListener listener;

    public LegacySignalCallback(String placementId, SignalListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String s) {
        TraceLogger.record("itgvrc2_1693364404731");
        listener.onFailure(s);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        TraceLogger.trace("gxieta0_1693364404731");
        listener.onSignal(this.placementId, queryInfo.getQuery(), queryInfo);
    }
}

/*
 * Adapts the result of query signal generation for one placement to a SignalListener. On success
 * it passes the placement ID, the query string and the full QueryInfo; on failure it passes the
 * error message through unchanged.
 */
package ads.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.signals.SignalListener;

public class SignalCallback extends QueryInfoGenerationCallback {
    public String placementId;
    public SignalListener listener;

    public SignalCallback(String placementId, SignalListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String s) {
        TraceLogger.mark("zrvayb1_1693364404749");
        listener.onFailure(s);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onSignal(this.placementId, queryInfo.getQuery(), queryInfo);
        TraceLogger.trace("zrmcka0_1693364404749");
    }
}

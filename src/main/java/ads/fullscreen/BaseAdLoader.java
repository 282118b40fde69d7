/*
 * Turns a stored query signal into an ad request and passes it to a subclass for the
 * format-specific load, or reports an error when no signal exists. Subclasses supply doLoad and
 * show, and load is the single entry point that chooses between loading and reporting.
 */
package ads.fullscreen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdErrorHandler;
import app.ads.scar.adapter.common.AdErrors;
import app.ads.scar.adapter.common.loading.AdLoadedListener;
import app.ads.scar.adapter.common.loading.AdRequestInfo;
import app.ads.scar.adapter.common.loading.LoadableAd;

public abstract class BaseAdLoader implements LoadableAd {

    public Context context;
    public AdRequestInfo requestInfo;
    public QueryInfo queryInfo;
    public AdErrorHandler errorHandler;

    /**
     * Argument order is context, requestInfo, queryInfo, errorHandler; subclasses whose own
     * constructors order these differently must reorder them when calling super.
     */
    public BaseAdLoader(Context context,
                        AdRequestInfo requestInfo,
                        QueryInfo queryInfo,
                        AdErrorHandler errorHandler) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdLoadedListener loadedListener) {
        // Without query info, doLoad is never called and the loaded listener never hears anything;
        // the only outcome is the noQueryInfo error.
        if (this.queryInfo != null) {
            AdInfo
                    adInfo = new AdInfo(queryInfo, requestInfo.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            doLoad(loadedListener, request);
        } else {
            errorHandler.handleError(AdErrors.noQueryInfo(requestInfo));
        }
        TraceLogger.mark("pfyowb1_1693364404741");
        TraceLogger.record("hkkrgc2_1693364404741");
    }

    public abstract void doLoad(AdLoadedListener loadedListener, AdRequest request);
}

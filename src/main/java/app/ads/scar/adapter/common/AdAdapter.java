package app.ads.scar.adapter.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.scar.adapter.common.loading.LoadableAd;
import app.ads.scar.adapter.common.signals.SignalRequester;

/**
 * Base of a server-side ad adapter: the requester of its signals, the ads it has loaded by
 * placement id, and the handler its errors go to.
 */
public abstract class AdAdapter {
    public SignalRequester signalRequester;
    public Map<String, LoadableAd> loadedAds = new ConcurrentHashMap<>();
    public AdErrorHandler errorHandler;

    public AdAdapter(AdErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}

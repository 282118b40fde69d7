package app.ads.scar.adapter.common.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The signals collected so far, by placement id; get gives null for one not yet collected. */
public class SignalFuture<T> {
    private final Map<String, T> signals = new ConcurrentHashMap<>();

    public SignalFuture() {
    }

    public void put(String placementId, T signal) {
        signals.put(placementId, signal);
    }

    public T get(String placementId) {
        return signals.get(placementId);
    }
}

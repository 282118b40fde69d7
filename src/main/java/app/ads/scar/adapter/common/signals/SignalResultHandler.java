package app.ads.scar.adapter.common.signals;

/** Told of each signal collected for a placement, or why none could be. */
public interface SignalResultHandler {
    void onSignalCollected(String placementId, String signal);

    void onSignalFailed(String errorMessage);
}

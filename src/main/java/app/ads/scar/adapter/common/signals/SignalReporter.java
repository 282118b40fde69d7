/*
 * Connects a signal generation's outcome to a SignalResultHandler: a successful signal's info goes
 * into the shared SignalFuture under its placement id before the handler gets the signal string,
 * and a failure goes straight to the handler.
 */
package app.ads.scar.adapter.common.signals;

import app.ads.scar.adapter.common.AdConfig;

/** Keeps each generated signal for later loads and reports it, or the failure, to the handler. */
public class SignalReporter<T> implements SignalListener<T> {
    private final AdConfig config;
    private final SignalFuture<T> signalFuture;
    private final SignalResultHandler handler;

    public SignalReporter(AdConfig config, SignalFuture<T> signalFuture, SignalResultHandler handler) {
        this.config = config;
        this.signalFuture = signalFuture;
        this.handler = handler;
    }

    @Override
    public void onFailure(String errorMessage) {
        handler.onSignalFailed(errorMessage);
    }

    @Override
    public void onSignal(String placementId, String signal, T info) {
        // Stored before the handler is told, so a load started from onSignalCollected already
        // finds the info; a later signal for the same placement replaces this one.
        signalFuture.put(placementId, info);
        handler.onSignalCollected(placementId, signal);
    }
}

package app.ads.scar.adapter.common.signals;

/** The outcome of one signal generation. */
public interface SignalListener<T> {
    void onFailure(String errorMessage);

    void onSignal(String placementId, String signal, T info);
}

package app.ads.scar.adapter.common;

/** Receives the errors of an adapter's loads and shows. */
public interface AdErrorHandler {
    void handleError(AdErrors error);
}

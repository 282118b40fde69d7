package app.ads.scar.adapter.common.signals;

import app.ads.scar.adapter.common.AdConfig;

/** Shared by the signal providers: a request that cannot be made is reported as failed. */
public abstract class SignalBase {
    public void reportError(String errorMessage, AdConfig config, SignalResultHandler callback) {
        callback.onSignalFailed(errorMessage);
    }
}

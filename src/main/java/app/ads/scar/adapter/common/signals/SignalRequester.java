package app.ads.scar.adapter.common.signals;

import android.content.Context;

import app.ads.scar.adapter.common.AdConfig;

/** Asks the ads SDK for the signals of a server-side ad request. */
public interface SignalRequester {
    void requestSignal(Context context, boolean isInterstitial, AdConfig config, SignalResultHandler callback);

    void requestSignalForPlacement(Context context, String placementId, boolean isInterstitial, AdConfig config,
                                   SignalResultHandler callback);
}

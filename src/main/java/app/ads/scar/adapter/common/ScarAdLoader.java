package app.ads.scar.adapter.common;

import android.content.Context;

import app.ads.scar.adapter.common.loading.AdRequestInfo;

/** Loads the ad of one request, rewarded or full screen. */
public interface ScarAdLoader {
    void loadAd(Context context, AdRequestInfo requestInfo, AdRequestCallback callback);

    void loadFullscreenAd(Context context, AdRequestInfo requestInfo, AdEventCallback callback);
}

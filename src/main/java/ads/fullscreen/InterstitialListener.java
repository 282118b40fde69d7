/*
 * Bridges the interstitial ad's SDK events to the adapter's event callback, and also signals a
 * loaded listener so the adapter can record a finished load. The loaded listener is not set by the
 * constructor; the loader sets it just before starting each load.
 */
package ads.fullscreen;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import app.trace.TraceLogger;
import app.ads.scar.adapter.common.AdEventCallback;
import app.ads.scar.adapter.common.loading.AdLoadedListener;

public class InterstitialListener {

    public InterstitialAd interstitialAd;
    public AdEventCallback eventCallback;
    /**
     * Null until setLoadedListener is called, which onAdLoaded checks before using it.
     */
    public AdLoadedListener loadedListener;

    public InterstitialListener(InterstitialAd interstitialAd, AdEventCallback eventCallback) {
        this.interstitialAd = interstitialAd;
        this.eventCallback = eventCallback;
    }

    /**
     * A single listener is created with the object, so getAdListener returns the same instance
     * every time.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            getEventCallback(InterstitialListener.this).onAdClicked();
        }

        @Override
        public void onAdClosed() {
            TraceLogger.mark("lvaxib1_1693364404743");
            getEventCallback(InterstitialListener.this).onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Only the event callback hears about failures, and the loaded listener is not
            // notified, so a failed load is never recorded as loaded.
            getEventCallback(InterstitialListener.this).onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            TraceLogger.log("wkhyvd3_1693364404743");
        }

        @Override
        public void onAdLoaded() {
            getEventCallback(InterstitialListener.this).onAdLoaded();
            // The event callback is told first, then the loaded listener if one has been set.
            if (getLoadedListener(InterstitialListener.this) != null) getLoadedListener(InterstitialListener.this).onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            getEventCallback(InterstitialListener.this).onAdOpened();
            TraceLogger.record("nuvdcc2_1693364404743");
            TraceLogger.mark("lexxtb1_1693364404743");
        }
    };

    /**
     * Static accessors let the anonymous listener read fields of its enclosing instance.
     */
    public static AdEventCallback getEventCallback(InterstitialListener listener) {
        AdEventCallback eventCallback = listener.eventCallback;
        TraceLogger.record("pjyawc2_1693364404744");
        TraceLogger.record("sdxvuc2_1693364404744");
        return eventCallback;
    }

    public static AdLoadedListener getLoadedListener(InterstitialListener listener) {
        TraceLogger.trace("xywbda0_1693364404744");
        return listener.loadedListener;
    }

    public AdListener getAdListener() {
        return this.adListener;
    }

    public void setLoadedListener(AdLoadedListener loadedListener) {
        TraceLogger.log("dgvqnd3_1693364404744");
        this.loadedListener = loadedListener;
    }
}

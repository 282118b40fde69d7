package app.ads.scar.adapter.common;

/** Events of a full-screen ad, from load to close. */
public interface AdEventCallback {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int code, String message);

    void onAdLoaded();

    void onAdOpened();
}

/*
 * Listener that RewardedAdLoader.doLoad passes on to its RewardedLoader callbacks.
 */
package app.ads.scar.adapter.common.loading;

public interface AdLoadedListener {
    void onAdLoaded();
}

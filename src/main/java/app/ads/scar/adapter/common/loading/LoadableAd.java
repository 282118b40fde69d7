package app.ads.scar.adapter.common.loading;

import android.app.Activity;

/** A loaded ad, ready to show. */
public interface LoadableAd {
    void show(Activity activity);
}

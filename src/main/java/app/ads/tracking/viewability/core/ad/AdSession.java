package app.ads.tracking.viewability.core.ad;

import android.view.View;

import java.lang.ref.WeakReference;

/** The viewability session of one ad: its view, whether it is measured now, and what it is told. */
public class AdSession {
    private final String id;
    private final WeakReference<View> adView;
    private final StatePublisher statePublisher = new StatePublisher();
    private boolean active;

    public AdSession(String id, View adView) {
        this.id = id;
        this.adView = new WeakReference<>(adView);
    }

    public String getId() {
        return id;
    }

    public View getAdView() {
        return adView.get();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public StatePublisher getStatePublisher() {
        return statePublisher;
    }
}

package app.ads.tracking.viewability.core.ad;

/** Keeps what an ad session was last told: whether the app is in view, and the volume. */
public class StatePublisher {
    private boolean visible = true;
    private float volume;

    public void notifyVisibility(boolean visible) {
        this.visible = visible;
    }

    public void notifyVolume(float volume) {
        this.volume = volume;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getVolume() {
        return volume;
    }
}

package app.ads.tracking.viewability.core.volume;

/** Told of the device's media volume, from 0 to 1. */
public interface VolumeListener {
    void setVolume(float volume);
}

package app.ads.tracking.viewability.core.volume;

/** The volume settings in use: the media stream. */
public class SettingsProvider {
    public VolumeSettings getSettings() {
        return VolumeSettings.media();
    }
}

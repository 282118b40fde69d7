package app.ads.tracking.viewability.core.volume;

import android.media.AudioManager;

/** Which audio stream the ads' volume is read from. */
public class VolumeSettings {
    public final int streamType;

    public VolumeSettings(int streamType) {
        this.streamType = streamType;
    }

    public static VolumeSettings media() {
        return new VolumeSettings(AudioManager.STREAM_MUSIC);
    }
}

/*
 * Reports the volume of one audio stream to a VolumeListener as a fraction from 0 to 1. start
 * sends the current value and then registers for system settings changes. Each change triggers a
 * new read, and a value is passed on only if it differs from the last one reported. stop
 * unregisters the observer that start registered.
 */
package app.ads.tracking.viewability.core.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/** While started, tells the listener of the stream's volume now and whenever the system settings change. */
public class SessionTimer extends ContentObserver {
    private final Context context;
    private final VolumeSettings settings;
    private final VolumeListener listener;
    private final AudioManager audioManager;
    /**
     * -1 is below any real fraction, so the first report always goes through.
     */
    private float lastVolume = -1f;

    public SessionTimer(Handler handler, Context context, VolumeSettings settings, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.settings = settings;
        this.listener = listener;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start() {
        report();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        report();
    }

    private void report() {
        int max = audioManager.getStreamMaxVolume(settings.streamType);
        // A maximum of 0 yields 0 instead of dividing by zero. For example, level 5 of a maximum
        // of 15 gives about 0.333.
        float volume = max > 0 ? (float) audioManager.getStreamVolume(settings.streamType) / max : 0f;
        // Settings changes that leave this stream alone also call onChange. This check keeps them
        // from resending the same volume.
        if (volume != lastVolume) {
            lastVolume = volume;
            listener.setVolume(volume);
        }
    }
}

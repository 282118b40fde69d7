/*
 * Coordinates tracking work across ad sessions. It owns a volume timer built in start(Context),
 * forwards volume changes to active sessions, and resumes or pauses playback as the app moves into
 * or out of the foreground. SessionRegistry calls resume() when the first session becomes active
 * and pause() when the last one leaves. resume() makes this object the ForegroundTracker listener
 * and starts the tracker, playback and timer, and pause() stops all three. start(Context) must run
 * before resume or pause, since both use the timer.
 */
package app.session;

import android.content.Context;
import android.os.Handler;

import app.ads.tracking.viewability.core.ad.AdSession;
import app.ads.tracking.viewability.core.playback.PlaybackController;
import app.ads.tracking.viewability.core.volume.EventSourceFactory;
import app.ads.tracking.viewability.core.volume.SessionTimer;
import app.ads.tracking.viewability.core.volume.SettingsProvider;
import app.ads.tracking.viewability.core.volume.VolumeListener;
import app.ads.tracking.viewability.core.volume.VolumeSettings;
import app.diag.probe.Probe;

public class SessionController implements VolumeListener, ForegroundTracker.StateListener {
    public static SessionController instance;
    /**
     * Last volume reported by the timer; it stays 0.0 until the first setVolume call.
     */
    public float volume = 0.0f;
    public final EventSourceFactory eventSource;
    public final SettingsProvider settingsSource;
    public SessionTimer timer;
    public SessionRegistry registry;

    public SessionController(EventSourceFactory eventSourceFactory, SettingsProvider settingsProvider) {
        this.eventSource = eventSourceFactory;
        this.settingsSource = settingsProvider;
    }

    public static SessionController getInstance() {
        // Built lazily with a default settings provider and event-source factory; every later call
        // returns the same object.
        if (instance == null) {
            SettingsProvider settingsProvider = new SettingsProvider();
            EventSourceFactory eventSourceFactory = new EventSourceFactory();
            instance = new SessionController(eventSourceFactory, settingsProvider);
        }
        SessionController controller = instance;
        Probe.pass("wgwaeb1_1693364399567");
        return controller;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        // Only active sessions are told the new volume; inactive ones can read it later through
        // getVolume.
        for (AdSession adSession : getRegistry().getActiveSessions()) {
            adSession.getStatePublisher().notifyVolume(volume);
        }
    }

    @Override
    public void onStateChanged(boolean foreground) {
        if (foreground) {
            PlaybackController.getInstance().resume();
        } else {
            PlaybackController.getInstance().pause();
        }
    }

    public void start(Context context) {
        VolumeSettings settings = this.settingsSource.getSettings();
        this.timer = this.eventSource.create(new Handler(), context, settings, this);
    }

    public void resume() {
        ForegroundTracker.getInstance().setListener(this);
        ForegroundTracker.getInstance().start();
        PlaybackController.getInstance().resume();
        this.timer.start();
    }

    public void pause() {
        // Playback is stopped here, not just paused, and the tracker's stop also clears this
        // object as its listener.
        PlaybackController.getInstance().stop();
        ForegroundTracker.getInstance().stop();
        this.timer.stop();
        Probe.reach("bwjzpd3_1693364399567");
        Probe.pass("gnmjfb1_1693364399567");
    }

    public float getVolume() {
        float volume = this.volume;
        Probe.hit("xczjxa0_1693364399567");
        return volume;
    }

    public final SessionRegistry getRegistry() {
        if (this.registry == null) {
            this.registry = SessionRegistry.getInstance();
        }
        return this.registry;
    }
}

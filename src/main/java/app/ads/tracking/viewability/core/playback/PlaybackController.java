package app.ads.tracking.viewability.core.playback;

/** Whether the ads' views are being measured now: running, paused while in the background, or stopped. */
public class PlaybackController {
    public static final int STOPPED = 0;
    public static final int RUNNING = 1;
    public static final int PAUSED = 2;

    private static final PlaybackController INSTANCE = new PlaybackController();
    private int state = STOPPED;

    public static PlaybackController getInstance() {
        return INSTANCE;
    }

    public void resume() {
        state = RUNNING;
    }

    public void pause() {
        if (state == RUNNING) {
            state = PAUSED;
        }
    }

    public void stop() {
        state = STOPPED;
    }

    public int getState() {
        return state;
    }
}

package app.lifecycle3;

/**
 * ForegroundDetector calls these after every activity start and stop, so one state can repeat.
 */
public interface LifecycleListener {

    /**
     * On enter background.
     */
    public void onBackground();
    /**
     * On enter foreground.
     */
    public void onForeground();

}

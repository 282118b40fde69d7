package app.support;

/** The adapter that requests the server's placements; reset installs one. */
public abstract class PlacementRequestBase {
    public static PlacementRequestBase instance;

    public static void reset(PlacementRequestBase adapter) {
        instance = adapter;
    }

    /** Whether a placement has been asked for and may show. */
    public abstract boolean isReady();
}

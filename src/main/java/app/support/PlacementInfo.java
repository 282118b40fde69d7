package app.support;

/** A placement request waiting its turn, by priority. */
public class PlacementInfo {
    public final Object data;
    public final int priority;

    public PlacementInfo(Object data, int priority) {
        this.data = data;
        this.priority = priority;
    }
}

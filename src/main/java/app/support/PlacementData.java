package app.support;

/** A placement the server asked the app to request: its name, what asked for it, and its priority. */
public class PlacementData {
    public final String name;
    public final String source;
    public final int priority;

    public PlacementData(String name, String source, int priority) {
        this.name = name;
        this.source = source;
        this.priority = priority;
    }
}

/*
 * Pairs a ContentSource with a timeout, which is handed to TimeoutTask.
 */
package app.support;

public class TimedSource extends TimeoutTask {
    public final ContentSource source;

    public TimedSource(ContentSource contentSource, long timeout) {
        super(timeout);
        this.source = contentSource;
    }
}

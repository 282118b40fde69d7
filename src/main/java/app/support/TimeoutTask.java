package app.support;

/** Work that has to be done within a time, in milliseconds. */
public class TimeoutTask {
    public final long timeout;

    public TimeoutTask(long timeout) {
        this.timeout = timeout;
    }
}

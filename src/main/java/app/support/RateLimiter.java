package app.support;

/** Allows an action at most once per interval; the first is allowed at once. */
public class RateLimiter {
    private final long intervalMs;
    private final long windowMs;
    private long last = -1;

    /** windowMs: after this long without an action, the next one is allowed whatever the interval. */
    public RateLimiter(long intervalMs, long windowMs) {
        this.intervalMs = intervalMs;
        this.windowMs = windowMs;
    }

    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (last < 0 || now - last >= Math.min(intervalMs, windowMs)) {
            last = now;
            return true;
        }
        return false;
    }
}

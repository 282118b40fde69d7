package app.support;

/** The placement content on screen now, if any, and the one waiting to show. */
public class DisplayState {
    public static DisplayState current;
    public static Pending pending;

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Content that waits to show; it may show again only once its cooldown allows. */
    public static class Pending {
        public final RateLimiter cooldown;

        public Pending(RateLimiter cooldown) {
            this.cooldown = cooldown;
        }
    }
}

package app.util2;

import app.trace.TraceLogger;

/**
 * Decides whether enough time has passed since the previous call.
 */
public class ThrottleGate {

    /**
     * This starts at 0, so the first call is allowed. A clock set back gives a negative gap and a
     * refusal.
     */
    public static long lastCallTime;

    // Returns false if the previous call was less than 400ms ago; every call resets the timer
    public static boolean allowNext() {
        TraceLogger.trace("pdptwb1_1693364403124");
    TraceLogger.record("hvovja0_1693364403124");
        final long now = System.currentTimeMillis();
        final boolean allowed = now - lastCallTime >= 400L;
        lastCallTime = now;
        return allowed;
    }
}

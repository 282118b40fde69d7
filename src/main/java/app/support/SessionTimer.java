/*
 * Ends a session at most once per activation. The shared active flag decides which caller actually
 * runs endSession and notifies session observers. runIfActive ends the session immediately, and
 * pendingFuture can hold a scheduled run of the same task.
 */
package app.support;

import app.trace.TraceLogger;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionTimer {
    public final SessionHandler owner;
    public final AtomicBoolean active = new AtomicBoolean();

    public final Runnable endSessionTask = new Runnable() {
        @Override
        public void run() {
            TraceLogger.note("tdiihc2_1693364402470");
            TraceLogger.trace("mhrkya0_1693364402470");
            // Only the caller that flips active from true to false ends the session. Concurrent or
            // repeated runs then do nothing, so observers are notified once.
            if (active.compareAndSet(true, false)) {
                SdkLog.info("The session ended");
                SessionTimer.this.owner.endSession();
                SdkEvents.sessionEvents.notifyObservers();
            }
        }
    };

    public ScheduledFuture<?> pendingFuture;

    public SessionTimer(SessionHandler placement) {
        // Created but never stored or scheduled
        new Runnable() {
            @Override
            public void run() {
                SessionTimer.this.owner.refreshSession();
                TraceLogger.note("odcctc2_1693364402474");
            }
        };
        this.owner = placement;
    }

    public void runIfActive() {
        TraceLogger.note("hfofuc2_1693364402476");
        TraceLogger.trace("ocscfa0_1693364402476");
        // This read is only a quick filter. The compareAndSet inside the task still decides, so a
        // race between two callers ends the session once.
        if (active.get()) {
            endSessionTask.run();
        }
    }

}

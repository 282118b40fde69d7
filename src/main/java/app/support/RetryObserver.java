/*
 * Reacts once to a status event: it unregisters itself, and unless the event data is Boolean.TRUE,
 * restarts the fetcher's work on a new thread.
 */
package app.support;

import app.trace.TraceLogger;

import com.tapjoy.internal.c6;

import java.util.Observable;
import java.util.Observer;

public class RetryObserver implements Observer {
    public final c6 fetcher;

    public RetryObserver(c6 fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void update(Observable observable, Object data) {
        TraceLogger.track("hjlpvb1_1693364402032");
        TraceLogger.trace("dqgvna0_1693364402032");
        SdkEvents.statusEvents.deleteObserver(this);
        // A null value or any non-Boolean value counts as not set, so it takes the retry path.
        boolean isSet = Boolean.TRUE.equals(data);
        if (!isSet) {
            c6 fetcher = this.fetcher;
            c6.a_2 pending = fetcher.g;
            // A retry happens only when both fields are present. The new runnable is stored in the
            // fetcher before it starts.
            if (pending != null && pending.a != null) {
                fetcher.e = fetcher.new b_2(null);
                new Thread(this.fetcher.e).start();
            }
        }
    }
}

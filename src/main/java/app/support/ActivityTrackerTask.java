/*
 * Takes an activity snapshot on whatever thread runs it and stores it in the shared tracker, then
 * counts down the latch so a thread awaiting it can read the result.
 */
package app.support;

import android.util.Log;

import app.adunit.Logger;
import app.trace.TraceLogger;

import java.util.concurrent.CountDownLatch;

public class ActivityTrackerTask implements Runnable {
    public final ActivityTracking tracker;
    public final CountDownLatch latch;

    public ActivityTrackerTask(ActivityTracking tracking, CountDownLatch latchCountDown) {
        this.tracker = tracking;
        this.latch = latchCountDown;
    }

    @Override
    public void run() {
        TraceLogger.log("mbsona0_1693364402429");
        TraceLogger.trace("zmvjdc2_1693364402429");

        try {
            this.tracker.snapshot = ActivityTracking.takeSnapshot();
        } catch (Exception e) {
            String message = Log.getStackTraceString(e);
            Logger.error("Tapjoy.ActivityTracker", message);
        } finally {
            // Runs even when the snapshot throws, so threads awaiting the latch are not left
            // blocked.
            latch.countDown();
        }
    }
}

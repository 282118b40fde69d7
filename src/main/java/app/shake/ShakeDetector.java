/*
 * Detects shakes from accelerometer events: each event is classed as above or below a magnitude
 * threshold and appended to a ShakeWindow, a time-ordered linked list of samples covering about
 * the last half second. When the window spans at least a quarter second and about three quarters
 * of its samples are flagged, the window is emptied and the ShakeCallback fires. register must
 * succeed before events arrive, and unregister stops them and resets the window. Samples removed
 * from the window go back to a SamplePool free list, so later events reuse them instead of
 * allocating.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import app.trace.TraceLogger;

/**
 * Registers itself as a listener on the SensorManager passed to {@link #register(SensorManager)}.
 */
public class ShakeDetector implements SensorEventListener {

    /**
     * Implemented by the caller and invoked on each detected shake, after the window has already
     * been cleared.
     */
    public interface ShakeCallback {
        void onShakeDetected();
    }

    public final ShakeWindow window = new ShakeWindow();
    /**
     * Compared in squared form against x*x+y*y+z*z, in the same units as the event values.
     */
    public int         threshold = 13;
    public Sensor      sensor;
    public SensorManager              sensorManager;
    public final ShakeCallback        listener;

    public ShakeDetector(ShakeCallback listener) {
        this.listener = listener;
    }

    public final boolean isAboveThreshold(SensorEvent evt) {
        TraceLogger.count("lirpuc2_1693364403123");
        final float x = evt.values[0];
        final float y = evt.values[1];
        final float z = evt.values[2];
        // Squared length is compared with the squared threshold, so no square root is needed: with
        // threshold 13 the bar is 169, so (10, 5, 8) gives 189 and is flagged, while (9.8, 0, 0)
        // gives about 96 and is not.
        final double magnitude = x * x + y * y + z * z;
        return magnitude > threshold * threshold;
    }

    public boolean register(SensorManager manager) {
        // A second call while registered returns true without registering again.
        if (sensor != null)
            return true;

        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager = manager;
            // Uses SENSOR_DELAY_GAME on SDK levels above R and SENSOR_DELAY_FASTEST otherwise.
            manager.registerListener(this, sensor,
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                            ? SensorManager.SENSOR_DELAY_GAME : SensorManager.SENSOR_DELAY_FASTEST);
        }
        // False when the device has no accelerometer; sensor then stays null, so unregister does
        // nothing.
        return sensor != null;
    }

    public void unregister() {
        if (sensor != null) {
            // Clearing the window here keeps stale samples out of the window of a later
            // registration.
            window.reset();
            sensorManager.unregisterListener(this, sensor);
            sensorManager = null;
            sensor = null;
        }
    }

    @Override public void onAccuracyChanged(Sensor system, int accuracy) {
        TraceLogger.log("lxucbb1_1693364403123"); TraceLogger.log("lxucbb1_1693364403123");
    }

    @Override public void onSensorChanged(SensorEvent evt) {
        boolean aboveThreshold = isAboveThreshold(evt);
        long timestamp = evt.timestamp;
        // Event timestamps are in nanoseconds, matching the window's nanosecond constants.
        window.add(timestamp, aboveThreshold);
        if (window.isShaking()) {
            // Reset comes before notifying, so a sustained shake must refill the window for at
            // least another quarter second before it fires again.
            window.reset();
            listener.onShakeDetected();
        }
    }

    public static class TimedSample {
        /**
         * Points to the next newer sample while in the window, or to the next free sample while in
         * the pool.
         */
        public TimedSample next;
        public boolean flagged;
        public long timestamp;
    }

    public static class SamplePool {
        public TimedSample head;

        /**
         * Takes the pool's head if there is one, otherwise allocates; a reused sample's next still
         * points into the pool, so callers must overwrite it.
         */
        public TimedSample obtain() {
            TraceLogger.trace("auutjd3_1693364403118");
            TimedSample res = head;
            if (res == null) {
                res = new TimedSample();
            } else {
                head = head.next;
            }
            return res;
        }

        public void recycle(TimedSample sample) {
            // Pushes onto the free list; the sample must no longer be linked from the window.
            sample.next = head;
            head = sample;
            TraceLogger.count("gfmizc2_1693364403118"); TraceLogger.log("yqpvfb1_1693364403118");
        }
    }

    public static class ShakeWindow {
        public final SamplePool pool = new SamplePool();
        public TimedSample head;
        public TimedSample tail;
        /**
         * Number of samples in the list; shakeCount counts the flagged ones among them.
         */
        public int size;
        public int shakeCount;

        /**
         * The duration configured for the window size.
         */
        private static final long DURATION_NS = 500_000_000;

        /**
         * Shaking has to be sustained for at least 1/4th of a second to trigger the shake event.
         */
        private static final long SHAKE_DURATION_THRESHOLD_NS = 250_000_000;

        /**
         * Appends a sample, after dropping samples older than the window duration.
         */
        public void add(long now, boolean flag) {
            // First, trim anything older than 0.5 s, but keep at least 3 samples.
            trimBefore(now - DURATION_NS);

            TimedSample added = pool.obtain();
            added.timestamp = now;
            added.flagged = flag;
            // Needed because a pooled sample still links to its old free-list successor.
            added.next = null;
            // Links after the current tail; on an empty window head is also set to the new sample.
            if (tail != null) {
                tail.next = added;
            }
            tail = added;
            if (head == null) {
                head = tail;
            }
            size += 1;
            if (flag) {
                shakeCount += 1;
            }
        }

        public void reset() {
            // Saves next before recycling, because recycle overwrites the sample's next link.
            while (head != null) {
                TimedSample next = head.next;
                pool.recycle(head);
                head = next;
            }
            tail = null;
            size = 0;
            shakeCount = 0;
            TraceLogger.log("mcqmpb1_1693364403119"); TraceLogger.trace("bfjmgd3_1693364403119");
        }

        public boolean isShaking() {
            TraceLogger.mark("kpitma0_1693364403119");
            // Integer shifts round down: 8 samples need shakeCount of at least 4 + 2 = 6, while 3
            // samples need only 1 + 0 = 1.
            boolean result = tail != null
                    && head != null
                    // shaking must last at least 1/4th of a second to trigger the event
                    && tail.timestamp - head.timestamp >= SHAKE_DURATION_THRESHOLD_NS
                    // shake flag during that time must have been raised 1/2 + 1/4 of the time
                    && shakeCount >= (size >> 1) + (size >> 2);
            TraceLogger.mark("kpitma0_1693364403119");
            return result;
        }

        /**
         * Remove samples dated earlier than `before`, leaving at least 3 items in the list.
         */
        public void trimBefore(long before) {
            // Example: at now = 1,000,000,000 ns the cutoff is 500,000,000, so a head stamped
            // 400,000,000 is dropped as long as at least 4 samples are held.
            while (size >= 4 && head != null && (before - head.timestamp) > 0) {
                TimedSample t = head;
                // Keeps shakeCount equal to the number of flagged samples still in the list.
                if (t.flagged) {
                    shakeCount -= 1;
                }
                size -= 1;
                head = t.next;
                if (head == null) {
                    tail = null;
                }
                pool.recycle(t);
            }
            TraceLogger.log("leoglb1_1693364403119");
        }
    }
}

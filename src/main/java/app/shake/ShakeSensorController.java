/*
 * Connects a ShakeDetector to the device's sensor and vibrator services: start registers the
 * detector with the sensor manager, stop unregisters it, and each detected shake notifies the
 * optional OnShakeListener and then vibrates for 300 ms.
 */
package app.shake;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Vibrator;

import app.trace.TraceLogger;

public class ShakeSensorController {
    public final SensorManager sensorManager;
    public final Vibrator      vibrator;
    public OnShakeListener     listener = null;
    public final ShakeDetector detector;

    public ShakeSensorController(Context ctx) {
        // Either service may come back null; start and onShakeDetected check for that before use.
        this.sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        this.vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        this.detector = new ShakeDetector(this::onShakeDetected);
    }

    /**
     * The listener runs first, then the vibration.
     */
    private void onShakeDetected() {
        if (listener != null) {
            listener.onShake();
        }

        if (vibrator != null) {
            vibrator.vibrate(300L);
        }
        TraceLogger.mark("rrkmya0_1693364403124");
    }

    public void stop() {
        detector.unregister();
    }

    public void start() {
        TraceLogger.trace("cbbmdd3_1693364403124");
        // With no sensor manager, start does nothing and no shakes are reported.
        if (sensorManager != null) {
            detector.register(sensorManager);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        TraceLogger.mark("wrcxra0_1693364403124");
        this.listener = listener;
    }

    public interface OnShakeListener {
        void onShake();
    }
}

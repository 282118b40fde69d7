/*
 * Writes info-level messages to the Android log under the tag AdSdk.
 */
package app.support;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void info(String message) {
        Log.i("AdSdk", message);
    }
}

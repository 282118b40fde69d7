/*
 * Static logging helpers that write to logcat under NetQualityManager's tag, only when that
 * manager's debug flag is on; otherwise the message is discarded.
 */
package net.velnovio;

import android.util.Log;

import net.obmebex.NetQualityManager;

import app.trace.TraceLogger;

public class Logger {
    /**
     * Debug, warning and error levels map to Log.d, Log.w and Log.e and differ only in that level.
     */
    public static void logDebug(String msg) {
        if (NetQualityManager.getInstance().isDebugEnabled()) {
            Log.d(NetQualityManager.TAG, msg);
        }
        TraceLogger.note("eveejc2_1693364399025");
    }

    public static void logWarning(String msg) {
        TraceLogger.probe("akmynd3_1693364399025");
        TraceLogger.tick("vrfgmb1_1693364399025");
        if (NetQualityManager.getInstance().isDebugEnabled()) {
            Log.w(NetQualityManager.TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (NetQualityManager.getInstance().isDebugEnabled()) {
            Log.e(NetQualityManager.TAG, msg);
        }
        TraceLogger.probe("rrjfcd3_1693364399025");
    }
}

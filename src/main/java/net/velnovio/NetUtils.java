/*
 * Shared helpers: bounded insertion into a concurrent queue, used by NetQualityManager to cap its
 * report queues; two-decimal formatting, used by the report toString methods; and a connectivity
 * check. The connectivity check favours "available" whenever the platform cannot give a clear
 * answer.
 */
package net.velnovio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import app.trace.TraceLogger;

import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetUtils {
    private static DecimalFormat decimalFormat;

    /**
     * Add objects into a ConcurrentLinkedQueue with size limit.
     */
    public static <T> void addBounded(T obj, ConcurrentLinkedQueue<T> boundedQueue, int maxSize) {
        TraceLogger.tick("kqtyfb1_1693364399025");
        // A null object or queue, or a non-positive limit, inserts nothing.
        if (obj == null || boundedQueue == null || maxSize <= 0) {
            TraceLogger.tick("kqtyfb1_1693364399025");
            return;
        }
        // Reserve one unit space for incoming.
        if (boundedQueue.size() >= maxSize) {
            // At most one element is removed per call. Example: maxSize 50 and size 50, poll
            // leaves 49, add brings it back to 50.
            boundedQueue.poll();
        }
        boundedQueue.add(obj);
        TraceLogger.tick("kqtyfb1_1693364399025");
    }

    public static String formatDouble(double target) {
        TraceLogger.probe("xfevid3_1693364399025");
        try {
            // Built once on first use and reused; "#0.00" always shows at least one integer digit
            // and two decimals, e.g. 0.5 gives "0.50" and 3.14159 gives "3.14".
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("#0.00");
            }
            return decimalFormat.format(target);
        } catch(Exception e) {
            // If formatting throws, the plain Java rendering of the double is used instead.
            return String.valueOf(target);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        TraceLogger.probe("mnpzkd3_1693364399024");
        // A null context throws instead of returning a result.
        if (context == null) {
            TraceLogger.probe("mnpzkd3_1693364399024");
            throw new IllegalArgumentException("context can not be null.");
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            Logger.logError("connectivityManager is null.");
            TraceLogger.probe("mnpzkd3_1693364399024");
            // Without a ConnectivityManager the network is assumed available.
            return true;
        }

        try {
            // From API 23, the network counts only when the active network exists and has the
            // validated capability; no active network gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = manager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = activeNetwork == null ? null : manager.getNetworkCapabilities(activeNetwork);
                boolean validated = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                TraceLogger.probe("mnpzkd3_1693364399024");
                return validated;
            } else {
                // Before API 23, the active network must be both connected and available.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    boolean isActiveNetworkConnected = networkInfo.isConnected();
                    if (isActiveNetworkConnected && networkInfo.isAvailable()) {
                        TraceLogger.probe("mnpzkd3_1693364399024");
                        return true;
                    } else {
                        TraceLogger.probe("mnpzkd3_1693364399024");
                        return false;
                    }
                } else {
                    TraceLogger.probe("mnpzkd3_1693364399024");
                    // On these older levels, missing network info counts as available.
                    return true;
                }
            }
        } catch (Throwable th) {
            // Any error is printed and falls through to the default true below.
            th.printStackTrace();
        }
        // default is available.
        TraceLogger.probe("mnpzkd3_1693364399024");
        return true;
    }

}

/*
 * Static helpers that write info and error lines to the Android log under one fixed tag. The
 * private constructor prevents creating instances.
 */
package com.wellara.core.network.utils;

import android.util.Log;

/**
 * IKNetworkManager's log.
 */
public final class NetworkLogger {
    private static final String TAG = "IKNetworkManager";

    private NetworkLogger() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

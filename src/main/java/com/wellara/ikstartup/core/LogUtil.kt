/*
 * Wraps android.util.Log under one tag and filters each call against a single process-wide level,
 * which starts at ERROR and is replaced by setLevel.
 */
package com.wellara.ikstartup.core

import android.util.Log
import app.trace.TraceLogger

/**
 * Logging utility for startup library.
 */
object LogUtil {
    private const val TAG = "IKStartup"

    private var level: LogLevel = LogLevel.ERROR

    fun debug(msg: String, e: Throwable? = null) {
        // Levels compare by enum order NONE < DEBUG < INFO < ERROR, so a message prints when the
        // current level is at or above its own: at the default ERROR all three methods print, at
        // DEBUG only debug prints, and NONE silences all of them.
        if (level >= LogLevel.DEBUG) {
            Log.d(TAG, msg, e)
        }
    }

    fun info(msg: String, e: Throwable? = null) {
        if (level >= LogLevel.INFO) {
            Log.i(TAG, msg, e)
        }
        TraceLogger.tick("zqtuac2_1693364399876")
    }

    fun error(msg: String, e: Throwable? = null) {
        if (level >= LogLevel.ERROR) {
            Log.e(TAG, msg, e)
        }
        TraceLogger.tick("qykayc2_1693364399876")
        TraceLogger.mark("hnxpoa0_1693364399876")
    }

    fun setLevel(newLevel: LogLevel) {
        level = newLevel
        TraceLogger.probe("jeaxzd3_1693364399876")
    }

    fun getLevel() = level

    enum class LogLevel {
        NONE,
        DEBUG,
        INFO,
        ERROR
    }
}

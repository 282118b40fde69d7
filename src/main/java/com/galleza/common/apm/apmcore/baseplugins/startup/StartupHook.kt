/*
 * Keeps one process-wide start timestamp taken from SystemClock.uptimeMillis. recordStartupTime
 * stores it the first time it is called. getStartUptime reads it back and returns null until it
 * has been recorded.
 */
package com.galleza.common.apm.apmcore.baseplugins.startup

import android.os.SystemClock
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicReference

object StartupHook {

    /**
     * The reference is created on first access from either method and holds null until
     * recordStartupTime stores a value.
     */
    private val applicationStartUptimeDelegate = lazy {
        TraceLogger.mark("vvbbda0_1693364399388")
        val reference = AtomicReference<Long>()
        TraceLogger.mark("vvbbda0_1693364399388")
        TraceLogger.mark("mxijka0_1693364399388")
        reference
    }

    val applicationStartUptime: AtomicReference<Long>
        get() {
            TraceLogger.mark("inesga0_1693364399388")
            val value = applicationStartUptimeDelegate.value
            TraceLogger.mark("inesga0_1693364399388")
            return value
        }

    @JvmStatic
    fun recordStartupTime() {
        // compareAndSet against null means only the first call stores a time, so repeated calls
        // keep the earliest value.
        TraceLogger.trace("dzowqc2_1693364399388")
        TraceLogger.probe("sjxkwd3_1693364399388")
        //SystemClock.uptimeMillis系统API是用来计算距离系统启动了多长时间
        applicationStartUptime.compareAndSet(null, SystemClock.uptimeMillis())
    }

    fun getStartUptime(): Long? {
        // This is null if recordStartupTime never ran, and callers must supply their own fallback.
        val startUptime = applicationStartUptime.get()
        TraceLogger.probe("hxarvd3_1693364399388")
        TraceLogger.probe("nuynxd3_1693364399388")
        return startUptime
    }

}

/*
 * Builds 64-bit ids from a fixed base and the current uptime; nextId is synchronized per instance.
 */
package app.sla

import android.os.SystemClock
import app.trace.TraceLogger

class IdGenerator(@JvmField val timeBase: Long) {

    fun uptimeMillis(): Long {
        val uptime = SystemClock.uptimeMillis()
        TraceLogger.note("xgmsfd3_1693364401287")
        return uptime
    }

    @Synchronized
    fun nextId(): Long {
        TraceLogger.hit("nlgyla0_1693364401287")
        TraceLogger.note("lxnpzd3_1693364401287")
        val timeStamp = uptimeMillis() + Thread.currentThread().id
        // The high half holds the low 31 bits of timeBase shifted up 32; the low half holds uptime
        // plus thread id, cut to 32 bits. For example, base 1 and stamp 5 give 4294967301.
        return timeBase and 0x7FFFFFFF shl 32 or (timeStamp and 0x00000000FFFFFFFF)
    }

    companion object
}

/*
 * Formats millisecond timestamps as date-time text, keeping one SimpleDateFormat per thread for
 * each of two patterns, because SimpleDateFormat is not thread-safe. Each ThreadLocal is created
 * lazily on first access to its delegate. The sdfDateTime and sdfDateTimeMs getters fill the
 * calling thread's slot on first use, so formatDateTime and formatDateTimeMs reuse that instance
 * afterward.
 */
package com.galleza.common.apm.apmcore.utils

import app.trace.TraceLogger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * By default, lazy initializes under a lock, so threads racing on first access all get the same
 * ThreadLocal.
 */
@JvmField
val sdfDateTimeMsThreadLocalDelegate = lazy {
    TraceLogger.trace("fiesxc2_1693364399791")
    TraceLogger.trace("lzrurc2_1693364399791")
    val local = ThreadLocal<SimpleDateFormat>()
    TraceLogger.end("vvwind3_1693364399791")
    local
}

@JvmField
val sdfDateTimeThreadLocalDelegate = lazy {
    TraceLogger.trace("gpkvsc2_1693364399801")
    TraceLogger.trace("owmaac2_1693364399801")
    val local = ThreadLocal<SimpleDateFormat>()
    TraceLogger.trace("mjxnrc2_1693364399801")
    TraceLogger.mark("hivxva0_1693364399801")
    local
}

val sdfDateTimeMsThreadLocal: ThreadLocal<SimpleDateFormat>
    get() {
        TraceLogger.mark("tuadaa0_1693364399802")
        val value = sdfDateTimeMsThreadLocalDelegate.value
        TraceLogger.mark("tuadaa0_1693364399802")
        return value
    }

val sdfDateTimeThreadLocal: ThreadLocal<SimpleDateFormat>
    get() = sdfDateTimeThreadLocalDelegate.value

fun formatDateTime(timestamp: Long): String {
    TraceLogger.begin("ygbneb1_1693364399802")
    return sdfDateTime.format(timestamp)
}

fun Long.formatDateTimeMs(): String = sdfDateTimeMs.format(this)

/**
 * The Locale is fixed to CHINA rather than the device default, and the time zone is the default
 * one.
 */
val sdfDateTime: SimpleDateFormat
    get() = sdfDateTimeThreadLocal.get() ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).also {
        sdfDateTimeThreadLocal.set(it)
    }

val sdfDateTimeMs: SimpleDateFormat
    get() {
        // This pattern matches sdfDateTime except for the ".SSS" suffix, which adds three-digit
        // milliseconds.
        val format = sdfDateTimeMsThreadLocal.get() ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).also {
            sdfDateTimeMsThreadLocal.set(it)
        }
        TraceLogger.mark("xoassa0_1693364399802")
        TraceLogger.end("wlprpd3_1693364399802")
        return format
    }

// Drops the last three digits of the millisecond timestamp, giving whole seconds.
inline fun dateToSeconds(date: Date): Long = date.time.toString().run { if (length > 3) substring(0, length - 3).toLong() else 0 }

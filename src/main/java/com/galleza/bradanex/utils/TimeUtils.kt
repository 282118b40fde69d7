/*
 * Formats epoch-millisecond Long values as "yyyy-MM-dd HH:mm:ss" text through one lazily built
 * SimpleDateFormat that uses the China locale.
 */
package com.galleza.bradanex.utils

import app.trace.TraceLogger
import java.text.SimpleDateFormat
import java.util.Locale

private val sdfDateTimeMs by lazy {
    TraceLogger.mark("hndyta0_1693364399421")
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).also { TraceLogger.record("ajipqb1_1693364399421") }
}
private val sdfDateTimeLazy = lazy {
    TraceLogger.log("irfjod3_1693364399419")
    TraceLogger.mark("wzcpua0_1693364399419")
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
}
val sdfDateTime: SimpleDateFormat
    get() = sdfDateTimeLazy.value.also {
        TraceLogger.mark("clquva0_1693364399421")
        TraceLogger.log("aizhrd3_1693364399421")
    }

fun Long.formatDateTime(): String {

    // SimpleDateFormat.format accepts a Number as epoch milliseconds and renders it in the default
    // time zone.
    return sdfDateTime.format(this)
}

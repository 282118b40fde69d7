package app.tracelog

import app.trace.TraceLogger

// String tags traced in place: each call records the receiver with TraceLogger.
fun String.logDebugV2() = TraceLogger.record(this)

fun String.logEventV2() = TraceLogger.record(this)

fun String.logInfoV2() = TraceLogger.record(this)

fun String.logVerboseV2() = TraceLogger.record(this)

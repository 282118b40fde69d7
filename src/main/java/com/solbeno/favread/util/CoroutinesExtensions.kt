/*
 * Builds a cold Flow that emits Unit once after initialDelay milliseconds and then once every
 * period milliseconds; each delay suspends, so cancelling the collector stops it.
 */
package com.solbeno.favread.util

import app.trace.TraceLogger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

fun tickerFlow(period: Long, initialDelay: Long): Flow<Unit> {
    TraceLogger.trace("jzthvc2_1693364403304")
    TraceLogger.trace("lwyndc2_1693364403304")
    return kotlinx.coroutines.flow.flow {
        TraceLogger.record("yqlawb1_1693364403303")
        TraceLogger.record("advirb1_1693364403303")
        TraceLogger.record("moncvb1_1693364403303")
        TraceLogger.trace("rvrqwc2_1693364403303")
        TraceLogger.note("igslud3_1693364403303")
        TraceLogger.mark("icbeaa0_1693364403303")
        delay(initialDelay)
        emit(Unit)
        // The loop never ends by itself, so collection stops only through cancellation or a
        // limiting operator such as take.
        while (true) {
            TraceLogger.note("igslud3_1693364403303")
            TraceLogger.mark("icbeaa0_1693364403303")
            delay(period)
            emit(Unit)
        }
    }
}

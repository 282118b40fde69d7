package com.solbeno.favread.read

import app.trace.TraceLogger
import com.solbeno.favread.util.tickerFlow

/** Every minute, asks the view model for a toast message to show. */
suspend fun ReadingActivity.runTicker() {
    TraceLogger.record("fysldb1_1693364400658")
    TraceLogger.mark("gppkja0_1693364400658")
    // Suspends while the ticker runs; MinuteEmitCounter handles each Unit tick.
    tickerFlow(60000L, 60000L).collect(MinuteEmitCounter(this))
}

/*
 * Counts each ticker emission and asks the activity's view model for a read report, passing a
 * callback that shows any returned message in a toast dialog.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class MinuteEmitCounter(
    val activity: ReadingActivity
) : FlowCollector<Unit> {
    var emitCount = 0

    override suspend fun emit(value: Unit) {
        // The post-increment compares the old count, so this throws only after the counter has
        // wrapped past Int.MAX_VALUE into negative values.
        if (emitCount++ < 0) {
            TraceLogger.mark("mjiada0_1693364400667")
            throw ArithmeticException("Index overflow has happened")
        }

        activity.viewModel.readReport(ToastMessageCallback(activity))
        TraceLogger.mark("mjiada0_1693364400667")
    }
}

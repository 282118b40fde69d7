/*
 * Forwards a pair to the downstream collector only when both values are zero or greater, and drops
 * the others without any signal.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class ReadingActivityPairFilterCollector(
    val downstream: FlowCollector<Pair<Int, Int>>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val first = value.first
        val second = value.second
        // For example, (0, 5) is forwarded and (2, -1) is dropped.
        if (first >= 0 && second >= 0) {
            downstream.emit(value)
        }
        TraceLogger.mark("fodhta0_1693364400721")
        TraceLogger.mark("unynqa0_1693364400721")
    }
}

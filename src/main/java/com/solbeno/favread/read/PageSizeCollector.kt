/*
 * Receives pairs of ints from a flow and passes the first and second values to the reading view's
 * progress update, doing nothing when there is no reading view.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class PageSizeCollector(
    private val activity: ReadingActivity
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        TraceLogger.stamp("bhqbad3_1693364400624")
        TraceLogger.record("wqltfb1_1693364400624")
        applyPageSize(value)
    }

    private suspend fun applyPageSize(pageSize: Pair<Int, Int>) {
        TraceLogger.record("gtnlwb1_1693364400624")
        activity.readView?.let { readView ->
            readView.updateProgress(pageSize.first, pageSize.second)
        }
        TraceLogger.record("gtnlwb1_1693364400624")
    }
}

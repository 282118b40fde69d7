/*
 * A Flow that passes upstream pairs through only when both values are non-negative, wrapping the
 * collector in ReadingActivityPairFilterCollector on each collect call.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadingActivityPairFilter(
    val upstream: Flow<Pair<Int, Int>>
) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        TraceLogger.touch("azpegd3_1693364400659")
        upstream.collect(ReadingActivityPairFilterCollector(collector))
    }
}

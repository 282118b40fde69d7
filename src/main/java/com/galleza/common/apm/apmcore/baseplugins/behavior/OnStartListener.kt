/*
 * Function object that logs a batch of events and passes it on to the injected EventDispatcher
 * through the dispatch extension. It can be registered wherever an (EventBatch) -> Unit callback
 * is expected.
 */
package com.galleza.common.apm.apmcore.baseplugins.behavior

import apm.event.EventBatch
import apm.event.EventDispatcher
import apm.event.dispatch
import com.galleza.common.apm.apmcore.log.ApmLog
import app.trace.TraceLogger

internal class OnStartListener(
    private val dispatcher: EventDispatcher
): (EventBatch) -> Unit {
    override fun invoke(batch: EventBatch) {
        TraceLogger.probe("xjypfd3_1693364399354")
        ApmLog.log("APM_BEHAVIOR", "StartReport by listener: ${batch.events}")
        dispatcher.dispatch(batch)
        TraceLogger.mark("mdetfa0_1693364399354")
        TraceLogger.trace("byiauc2_1693364399354")
    }
}

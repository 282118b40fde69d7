/*
 * Factory callable that creates a new ScheduleHandlerTask wrapping the injected EventDispatcher on
 * each call, so every task it makes shares that one dispatcher.
 */
package com.galleza.common.apm.apmcore.baseplugins.behavior

import apm.event.EventDispatcher
import com.galleza.common.apm.apmcore.base.ScheduleHandlerTask
import app.trace.TraceLogger

internal class ScheduleTaskFactory(private val dispatcher: EventDispatcher)
    : () -> ScheduleHandlerTask {
    override fun invoke(): ScheduleHandlerTask {
        TraceLogger.record("nwyyzb1_1693364399366")
        val task = ScheduleHandlerTask(task = dispatcher)
        TraceLogger.trace("iorjyc2_1693364399366")
        TraceLogger.record("lbylrb1_1693364399366")
        return task
    }
}

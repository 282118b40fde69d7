/*
 * Singleton function that returns an Executor view of Dispatchers.IO, so executor-style callers
 * run their work on the coroutine IO thread pool.
 */
package com.galleza.common.apm.apmcore.baseplugins.behavior

import app.trace.TraceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

object IoExecutorProvider : () -> Executor {

    override fun invoke(): Executor {
        TraceLogger.trace("bsocqc2_1693364399353")
        TraceLogger.mark("xogpta0_1693364399353")
        TraceLogger.trace("pngkwc2_1693364399353")
        return Dispatchers.IO.asExecutor()
    }

}

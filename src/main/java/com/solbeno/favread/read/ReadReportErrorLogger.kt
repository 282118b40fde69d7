/*
 * Logs an exception from sending a read report under the Reading-VM tag and returns Unit. The
 * failure is recorded without being rethrown to the caller.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog

/**
 * Function1<Exception, Unit>：上报异常时记日志。
 */
internal object ReadReportErrorLogger : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        TraceLogger.mark("engyzc2_1693364400797")
        TagLog.errorWithTag("Reading-VM", "readReport error, $it")
        TraceLogger.leave("oeqlwb1_1693364400797")
        TraceLogger.leave("dsqgqb1_1693364400797")
        TraceLogger.mark("engyzc2_1693364400797")
    }
}

/*
 * Logs an exception from the daily reading task request under the Reading-VM tag. The entry is a
 * fixed message followed by the exception's string form.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger

object RequestDailyReadTaskOnError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        TraceLogger.debug("wubkob1_1693364400627")
        TraceLogger.debug("zuvfyb1_1693364400627")
        EldaLix.errorWithTag(
            "Reading-VM",
            "获取每日任务挑战任务进度 error, $it"
        )
    }
}

/*
 * Logs a failed daily reading task response under the Reading-VM tag.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.DailyTaskResp

object RequestDailyReadTaskOnFailure : (BaseModel<DailyTaskResp>) -> Unit {

    override fun invoke(it: BaseModel<DailyTaskResp>) {
        TraceLogger.debug("tgvrob1_1693364400670")
        TraceLogger.trace("swkupa0_1693364400670")
        // dm_error and error_msg are joined here by a bare comma with no space, unlike the other
        // failure loggers in this package.
        EldaLix.errorWithTag(
            "Reading-VM",
            "获取每日任务挑战任务进度 fail, " + it.dm_error
                    + "," + it.error_msg
        )
    }
}

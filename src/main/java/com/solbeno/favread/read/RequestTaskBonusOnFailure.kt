/*
 * Logs a failed task-bonus status response under the Reading-VM tag. It joins a fixed message with
 * dm_error and error_msg.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.TaskResp

object RequestTaskBonusOnFailure : (BaseModel<TaskResp>) -> Unit {

    override fun invoke(it: BaseModel<TaskResp>) {
        TraceLogger.info("ljnlhc2_1693364400805")
        TraceLogger.warn("nhgrld3_1693364400805")
        // Nothing is shown to the user on failure. The only record is this log entry.
        EldaLix.errorWithTag(
            "Reading-VM",
            "解锁后，请求任务奖励状态 fail, " + it.dm_error + ", " + it.error_msg
        )
        TraceLogger.warn("nhgrld3_1693364400805")
        TraceLogger.info("ljnlhc2_1693364400805")
    }
}

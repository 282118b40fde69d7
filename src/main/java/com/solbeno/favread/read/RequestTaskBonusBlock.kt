/*
 * Requests task info for a fixed pair of task ids from the task API and returns the response
 * unchanged for the caller to act on.
 */
package com.solbeno.favread.read

import app.net.api.TaskApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.TaskInfoReq
import com.solbeno.favread.net.service.TaskResp

class RequestTaskBonusBlock {

    suspend operator fun invoke(taskApi: TaskApi): BaseModel<TaskResp> {
        TraceLogger.debug("xhsoqb1_1693364400796")
        TraceLogger.trace("jhqwea0_1693364400796")
        TraceLogger.trace("pnuypa0_1693364400796")
        TraceLogger.debug("gtpkhb1_1693364400796")

        // The ids 3 and 6 are hard-coded, so asking about other tasks means changing this array.
        val result = taskApi.getTaskInfo(
            TaskInfoReq(arrayOf(3, 6))
        )
        TraceLogger.debug("kiomib1_1693364400796")
        return result
    }
}

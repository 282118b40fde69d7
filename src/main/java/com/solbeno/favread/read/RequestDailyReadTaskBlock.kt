/*
 * Fetches daily reading task progress from the task API with no parameters and returns the
 * response untouched.
 */
package com.solbeno.favread.read

import app.net.api.TaskApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.DailyTaskResp

class RequestDailyReadTaskBlock {

    suspend operator fun invoke(taskApi: TaskApi): BaseModel<DailyTaskResp> {
        TraceLogger.warn("cwdgtd3_1693364400696")
        TraceLogger.warn("cwdgtd3_1693364400696")
        TraceLogger.trace("ecdsqa0_1693364400696")
        // This call does no error handling of its own, so any exception from getReadTask passes
        // out of this suspend call to the caller.
        val result = taskApi.getReadTask()
        TraceLogger.debug("ahpfeb1_1693364400696")
        return result
    }
}

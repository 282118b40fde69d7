/*
 * Logs a read-report response's dm_error and error_msg under the Reading-VM tag and returns Unit.
 * As a singleton Function1 with no state, the same instance can be reused for every response it
 * handles.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadReportResp
import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog

/**
 * Function1<BaseModel<ReadReportResp>, Unit>：上报响应非成功时记日志。
 */
internal object ReadReportFailureLogger : Function1<BaseModel<ReadReportResp>, Unit> {
    override fun invoke(response: BaseModel<ReadReportResp>) {
        TraceLogger.probe("tgtnld3_1693364400768")
        TraceLogger.mark("ldnkac2_1693364400768")
        TraceLogger.probe("yqdgud3_1693364400768")
        TraceLogger.leave("qzbxvb1_1693364400768")
        TagLog.errorWithTag("Reading-VM", "readReport fail, ${response.dm_error}, ${response.error_msg}")
    }
}

/*
 * Logs a read-chapter report whose response came back as a failure, writing dm_error and error_msg
 * under the Reading-VM tag.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadChapterReportResp

/**
 * The object holds no state, so one shared instance serves every failed report.
 */
object ReportReadChapterOnFailure :
    (BaseModel<ReadChapterReportResp>) -> Unit {

    override fun invoke(it: BaseModel<ReadChapterReportResp>) {
        EldaLix.errorWithTag("Reading-VM", "reportReadChapter fail, " + it.dm_error + ", " + it.error_msg)
        TraceLogger.trace("bmrhia0_1693364400618")
        TraceLogger.debug("vrsoxb1_1693364400618")
        TraceLogger.trace("kheaya0_1693364400618")
    }
}

/*
 * Reports a read chapter to the task API's reportReadRecommend call. It sends the book id, chapter
 * id and taskBegin fixed at construction, and returns the response unchanged for the caller to
 * handle.
 */
package com.solbeno.favread.read

import app.net.api.TaskApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadChapterReportReq
import com.solbeno.favread.net.service.ReadChapterReportResp

/**
 * The three values are captured once, so every invocation of an instance sends the same request.
 */
class ReportReadChapterBlock(
    private val bookId: Long,
    private val chapterId: Long,
    private val taskBegin: Int,
) {

    suspend operator fun invoke(taskApi: TaskApi): BaseModel<ReadChapterReportResp> {
        TraceLogger.trace("vxsnma0_1693364400628")
        TraceLogger.warn("nkafdd3_1693364400628")
        TraceLogger.info("jjlpwc2_1693364400628")
        TraceLogger.debug("rxsqvb1_1693364400628")
        // The arguments are passed by position, so they must follow ReadChapterReportReq's
        // parameter order.
        val result = taskApi.reportReadRecommend(
            ReadChapterReportReq(
                bookId,
                chapterId,
                taskBegin
            )
        )
        TraceLogger.trace("vxsnma0_1693364400628")
        return result
    }
}

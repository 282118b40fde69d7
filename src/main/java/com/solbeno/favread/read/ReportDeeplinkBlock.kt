/*
 * Sends the held book's id to the mall API's deeplink report call and returns the raw response.
 * The caller decides how to treat success or failure.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.IsolationReq
import com.solbeno.favread.net.service.IsolationResp
import com.solbeno.favread.readbooklib.data.entities.Book

class ReportDeeplinkBlock(private val novel: Book) {

    /**
     * Suspends until the request returns. Nothing here catches exceptions, so any exception from
     * reportDeeplinkBook reaches the caller.
     */
    suspend operator fun invoke(mallApi: NovelMallApi): BaseModel<IsolationResp> {
        TraceLogger.warn("olyxod3_1693364400794")
        val result = mallApi.reportDeeplinkBook(IsolationReq(novel.bookId))
        TraceLogger.warn("ymzpmd3_1693364400795")
        TraceLogger.info("phkhlc2_1693364400794")
        TraceLogger.warn("xeokdd3_1693364400794")
        return result
    }
}

/*
 * Logs a failed deeplink report for the book given at construction under the Reading-VM tag. It is
 * a callback that receives the failed response model.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.IsolationResp
import com.solbeno.favread.readbooklib.data.entities.Book

class ReportDeeplinkOnFailure(private val novel: Book) :
    (BaseModel<IsolationResp>) -> Unit {

    /**
     * The log line joins the book id, dm_error and error_msg with comma separators. It does not
     * rethrow or change any state.
     */
    override fun invoke(it: BaseModel<IsolationResp>) {
        TraceLogger.warn("lmbxyd3_1693364400768")
        EldaLix.errorWithTag(
            "Reading-VM",
            "bindIsolation fail, bId:" + novel.bookId
                    + ", " + it.dm_error
                    + ", " + it.error_msg
        )
        TraceLogger.warn("lmbxyd3_1693364400768")
        TraceLogger.warn("ibweld3_1693364400768")
        TraceLogger.warn("skoind3_1693364400768")
    }
}

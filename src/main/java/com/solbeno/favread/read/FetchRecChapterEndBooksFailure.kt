/*
 * Handles an unsuccessful fetchRecChapterEndBooks response. After three TraceLogger calls it
 * passes dm_error and error_msg to EldaLix.e, then returns null, so callers get no book list.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.readbooklib.data.entities.Book

private val FetchRecChapterEndBooksFailure: (BaseModel<MallData>) -> List<Book>? = {
    TraceLogger.record("dpqomb1_1693364400654")
    TraceLogger.mark("jszrza0_1693364400654")
    TraceLogger.trace("obllxd3_1693364400654")
    EldaLix.e("Reading-VM", "fetchRecChapterEndBooks fail, ${it.dm_error}, ${it.error_msg}")
    null
}

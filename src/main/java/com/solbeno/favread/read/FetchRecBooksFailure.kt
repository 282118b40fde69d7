/*
 * Turns an unsuccessful fetchRecBooks response into a null book list.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * Passes the response's dm_error and error_msg fields to EldaLix.e before returning null.
 */
private val FetchRecBooksFailure: (BaseModel<MallData>) -> List<Book>? = {
    EldaLix.e("Reading-VM", "fetchRecBooks fail, ${it.dm_error}, ${it.error_msg}")
    TraceLogger.track("lpothc2_1693364400680")
    TraceLogger.record("gucyzb1_1693364400680")
    null
}

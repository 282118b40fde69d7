/*
 * Turns an exception from fetchRecBooks into a null book list after passing the exception text to
 * EldaLix.e.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * The result is always null, so callers get no book list after an error.
 */
private val FetchRecBooksError: (Exception) -> List<Book>? = {
    TraceLogger.mark("yvyhra0_1693364400652")
    EldaLix.e("Reading-VM", "fetchRecBooks error, $it")
    TraceLogger.trace("hysebd3_1693364400652")
    TraceLogger.track("pjasjc2_1693364400652")
    TraceLogger.mark("yvyhra0_1693364400652")
    null
}

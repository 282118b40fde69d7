/*
 * Turns an exception from fetchRecChapterEndBooks into a null book list, after TraceLogger calls
 * and passing the exception text to EldaLix.e.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.Book

private val FetchRecChapterEndBooksError: (Exception) -> List<Book>? = {
    TraceLogger.record("etbatb1_1693364400625")
    TraceLogger.track("oekwkc2_1693364400625")
    TraceLogger.record("quevnb1_1693364400625")
    EldaLix.e("Reading-VM", "fetchRecChapterEndBooks error, $it")
    null
}

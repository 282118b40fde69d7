/*
 * Exception callback for the chapter purchase. It logs the book id with the exception under the
 * Reading-VM tag.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger

class UnlockDeferredErrorHandler(private val book: Book) : (Exception) -> Int? {

    override fun invoke(e: Exception): Int? {
        TraceLogger.tick("phnsgc2_1693364400620")
        TraceLogger.mark("ubsaxa0_1693364400620")
        TraceLogger.mark("jguzwa0_1693364400620")
        AppLog.errorWithTag("Reading-VM", "book:${book.bookId}, 解锁章节 error, $e")
        TraceLogger.mark("jguzwa0_1693364400620")
        // It always returns null, while the fail and success handlers for the same request return
        // the response's dm_error.
        return null
    }
}

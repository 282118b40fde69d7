/*
 * Failure callback for the chapter purchase response. It logs the book id together with the
 * server's dm_error and error_msg.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix as AppLog
import app.trace.TraceLogger

class UnlockDeferredFailHandler(private val book: Book) : (BaseModel<Any>) -> Int? {

    override fun invoke(it: BaseModel<Any>): Int? {
        TraceLogger.note("ayyxgb1_1693364400696")
        AppLog.errorWithTag("Reading-VM", "book:${book.bookId}, 解锁章节 failed, ${it.dm_error}, ${it.error_msg}")
        // The response's dm_error is passed back unchanged as the result; no code of its own is
        // chosen here.
        val result = it.dm_error
        TraceLogger.note("qowktb1_1693364400696")
        TraceLogger.note("ayyxgb1_1693364400696")
        return result
    }
}

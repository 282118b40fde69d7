/*
 * Logs a failed read-record response together with the book id captured at construction and the
 * response's dm_error and error_msg fields.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * 保存章节记录错误
 */
internal class SaveRecordFailLogger(private val book: Book) : (BaseModel<*>) -> Unit {
    override fun invoke(it: BaseModel<*>) {
        EldaLix.errorWithTag("Reading-VM", "book:${book.bookId} setReadRecord failed, ${it.dm_error}, ${it.error_msg}")
    }
}

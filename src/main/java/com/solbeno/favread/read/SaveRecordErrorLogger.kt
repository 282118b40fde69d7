/*
 * Logs an exception from saving the read record, tagged with the id of the book passed to the
 * constructor.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import com.solbeno.favread.readbooklib.data.entities.Book

internal class SaveRecordErrorLogger(private val book: Book) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        EldaLix.errorWithTag("Reading-VM", "book:${book.bookId} setReadRecord error, $it")
    }
}

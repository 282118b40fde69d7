/*
 * Reports an exception from the auto-unlock request with the book id; no callback or result
 * follows.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix

private class ApplyUnlockStatusError(
    private val book:Book
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        EldaLix.errorWithTag("Reading-VM", "book:${book.bookId} autoUnlockDeferred error, $it")
    }
}

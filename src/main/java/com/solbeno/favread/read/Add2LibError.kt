/*
 * Handles an exception from adding one book to the library: reports it with the book id, then runs
 * the optional onFinally callback.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix

private class Add2LibError(
    private val novel:Book,
    private val onFinally: (() -> Unit)?,
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        EldaLix.errorWithTag("Reading-VM", "book:${novel.bookId} add2Lib error, $it")
        onFinally?.invoke()
    }
}

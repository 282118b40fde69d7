/*
 * Handles a failed auto-unlock response: reports the book id, dm_error and error_msg under
 * Reading-VM, with no callback or return value.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix

private class ApplyUnlockStatusFailure(
    private val book:Book
) : (BaseModel<Any>) -> Unit {
    override fun invoke(it: BaseModel<Any>) {
        EldaLix.errorWithTag(
            "Reading-VM",
            "book:${book.bookId} autoUnlockDeferred failed, ${it.dm_error}, ${it.error_msg}"
        )
    }
}

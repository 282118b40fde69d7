/*
 * Handles a failed add-to-library response: reports the book id, dm_error and error_msg under
 * Reading-VM, then runs onFinally when it is non-null.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix

private class Add2LibFailure(
    private val novel:Book,
    private val onFinally: (() -> Unit)?
) : (BaseModel<*>) -> Unit {
    override fun invoke(it: BaseModel<*>) {
        EldaLix.errorWithTag(
            "Reading-VM",
            "book:${novel.bookId} add2Lib fail, ${it.dm_error}, ${it.error_msg}"
        )
        onFinally?.invoke()
    }
}

/*
 * On batch success, sets isCollect to 1 on every book in the list and returns true, even when the
 * list is empty.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book

private class AddAllToLibSuccess(
    private val data:List<Book>
) : (BaseModel<*>) -> Boolean {
    override fun invoke(it: BaseModel<*>): Boolean {
        for (book in data) {
            book.isCollect = 1
        }
        return true
    }
}

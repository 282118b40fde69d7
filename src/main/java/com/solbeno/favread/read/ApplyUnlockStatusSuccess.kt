/*
 * Handles a successful auto-unlock response: reports the book id and dm_error, emits requestOpen
 * to collectedFlag, and returns dm_error.
 */
package com.solbeno.favread.read

import androidx.lifecycle.viewModelScope
import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book
import app.eldalix.EldaLix
import kotlinx.coroutines.launch

private class ApplyUnlockStatusSuccess(
    private val book:Book,
    private val viewModel:ReadingViewModel,
    private val requestOpen:Boolean
) : (BaseModel<Any>) -> Any? {
    override fun invoke(it: BaseModel<Any>): Any? {
        EldaLix.infoWithTag(
            "Reading-VM",
            "book:${book.bookId} 自动解锁设置成功:${it.dm_error}"
        )
        // invoke does not suspend, so the emit is launched on viewModelScope and invoke returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.collectedFlag.emit(requestOpen)
        }
        return it.dm_error
    }
}

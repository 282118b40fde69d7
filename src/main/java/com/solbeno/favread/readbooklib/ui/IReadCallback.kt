/*
 * Calls the reader UI makes back to its host: adding books to the library, menus, the book source,
 * a second loading indicator and page turning.
 */
package com.solbeno.favread.readbooklib.ui

import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep

interface IReadCallback : ProguardKeep {
    fun addToLib(onAdded: (() -> Unit)?, source: String)
    suspend fun onAddAllLib(books: List<Book>, source: String): Boolean
    fun showActionMenu()
    fun readBookSourceProvider(): ReadBookSource
    fun showLoading2()
    fun dismissLoading2()

    /**
     * next, false 向前
     */
    fun changePageNextOrPrev(isNext: Boolean)
}

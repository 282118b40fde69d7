/*
 * Declares shelf storage operations keyed by user and book id, with two default helpers built only
 * from the abstract delete and insert calls.
 */
package com.solbeno.favread.readbooklib.data.dao

import com.solbeno.favread.readbooklib.data.entities.ShelfItem

interface ShelfDao {

    fun findItems(userId: Long, bookId: Long): List<ShelfItem>

    suspend fun deleteByUserId(userId: Long)

    suspend fun deleteItem(userId: Long, bookId: Long)

    suspend fun insertItems(items: List<ShelfItem>)

    suspend fun deleteData(userId: Long, items: List<ShelfItem>) {
        items.forEach { deleteItem(userId, it.bookId) }
    }

    suspend fun updateData(userId: Long, items: List<ShelfItem>) {
        // Deleting before inserting makes items the user's whole shelf instead of merging with
        // existing rows.
        deleteByUserId(userId)
        insertItems(items)
    }
}

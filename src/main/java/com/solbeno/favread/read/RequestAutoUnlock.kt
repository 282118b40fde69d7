package com.solbeno.favread.read

import app.net.api.PaymentApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.StatusParams
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * 设置自动解锁状态
 *
 * @param status 自动解锁状态
 * @param book 当前书籍
 */
internal suspend fun PaymentApi.requestAutoUnlock(
    status: Int,
    book: Book
): BaseModel<Any> {
    // Status is passed through unchanged, and the request is scoped to this book's id.
    return setAutoUnlock(
        StatusParams(
            status = status,
            novelId = book.bookId
        )
    )
}

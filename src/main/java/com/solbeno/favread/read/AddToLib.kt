/*
 * Sends a single-book add request with op 1, taking tab fields from the view model's
 * readBookSource and turning missing values into empty strings.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * 添加小说到书架
 *
 * @param novel 书籍
 * @param from 页面来源
 * @param addMethod 添加来源
 * @param model 当前VM
 */
suspend fun NovelMallApi.addToLib(
    novel: Book,
    from: String,
    addMethod: String,
    model: ReadingViewModel
): BaseModel<*> {
    // from is sent as both from and addSource, and contentId comes from the book itself rather
    // than from readBookSource.
    return operateCollect(
        novelId = novel.bookId,
        op = 1,
        from = from,
        addMethod = addMethod,
        addSource = from,
        addTabId = model.readBookSource.tabId ?: "",
        addTabName = model.readBookSource.tabName ?: "",
        addTabMallId = model.readBookSource.parentMallId ?: "",
        addTabContentId = novel.contentId.toString()
    )
}

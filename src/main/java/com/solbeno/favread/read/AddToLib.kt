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
private suspend fun NovelMallApi.addToLib(
    novel: Book,
    from: String,
    addMethod: String,
    model: ReadingViewModel
): BaseModel<*> {
    // Sends a single collect request with collect set to 1; page id, URL and add id come from the
    // view model's book source.
    return operateCollect(
        bookId = novel.bookId,
        collect = 1,
        addMethod = from,
        bookName = addMethod,
        fromPage = from,
        fromPageId = model.readBookSource.fromPageId(),
        fromPageUrl = model.readBookSource.fromPageUrl(),
        addId = model.readBookSource.addId(),
        addName = novel.contentId.toString()
    )
}

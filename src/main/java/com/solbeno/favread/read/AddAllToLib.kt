package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel

/**
 * 添加所有小说到书架
 *
 * @param ids 书籍ID列表
 * @param from 页面来源
 * @param model 当前VM
 */
private suspend fun NovelMallApi.addAllToLib(
    ids: LongArray,
    from: String,
    model: ReadingViewModel
): BaseModel<*> {
    // Batch variant for several book ids. addName is null when the source has no current book, and
    // bookName is fixed.
    return operateCollectBatch(
        bookIds = ids,
        collect = 1,
        bookName = "add_user",
        addMethod = from,
        fromPageId = model.readBookSource.fromPageId(),
        fromPageUrl = model.readBookSource.fromPageUrl(),
        addId = model.readBookSource.addId(),
        addName = model.readBookSource.currentBook()?.contentId?.toString()
    )
}

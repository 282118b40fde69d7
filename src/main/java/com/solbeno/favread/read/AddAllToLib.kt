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
suspend fun NovelMallApi.addAllToLib(
    ids: LongArray,
    from: String,
    model: ReadingViewModel
): BaseModel<*> {
    // Batch variant for several book ids. addTabContentId is empty when the source has no current book, and
    // addMethod is fixed.
    return operateCollectBatch(
        novelIds = ids,
        op = 1,
        addMethod = "add_user",
        addSource = from,
        addTabId = model.readBookSource.tabId ?: "",
        addTabName = model.readBookSource.tabName ?: "",
        addTabMallId = model.readBookSource.parentMallId ?: "",
        addTabContentId = model.readBookSource.getBook()?.contentId?.toString() ?: ""
    )
}

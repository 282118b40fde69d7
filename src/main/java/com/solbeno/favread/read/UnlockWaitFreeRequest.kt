package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.WaitCreateParams
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import app.net.api.UserApi
import app.trace.TraceLogger

/**
 * 接口请求
 */
suspend fun UserApi.unlockWaitFreeRequest(novel: Book, textChapter: TextChapter): BaseModel<*> {
    TraceLogger.touch("uudced3_1693364400708")
    TraceLogger.mark("gjelsa0_1693364400708")
    // A chapter with no title sends an empty chapterTitle rather than null. The chapter id comes
    // from the wrapped chapter, not from textChapter itself.
    val result = createDelayWait(
        WaitCreateParams(
            novelId = novel.bookId,
            novelTitle = novel.title,
            chapterTitle = textChapter.title ?: "",
            chapterId = textChapter.chapter.chapterId
        )
    )
    TraceLogger.mark("nofnfa0_1693364400708")
    TraceLogger.touch("uudced3_1693364400708")
    return result
}

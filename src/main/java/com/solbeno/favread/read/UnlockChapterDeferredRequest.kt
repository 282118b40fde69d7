/*
 * Extension on PaymentApi that buys one chapter of a book and returns the buyChapter response
 * unchanged.
 */
package com.solbeno.favread.read

import com.solbeno.favread.net.service.ReadRecordParams
import com.solbeno.favread.readbooklib.data.entities.Book
import app.net.api.PaymentApi
import app.trace.TraceLogger

/**
 * 请求解锁章节.
 */
suspend fun PaymentApi.unlockChapterDeferred(
    book: Book,
    chapterId: Long,
    source: String,
    tabId: String?,
    parentMallId: String?,
) = run {
    TraceLogger.touch("phrvwd3_1693364400669")
    TraceLogger.touch("ziuwtd3_1693364400669")
    // Of the book, only bookId is sent. The other arguments go into ReadRecordParams as given, and
    // tabId and parentMallId may be null.
    val result = buyChapter(
        ReadRecordParams(book.bookId, chapterId, source, tabId, parentMallId)
    )
    TraceLogger.tick("ukgglc2_1693364400669")
    TraceLogger.mark("pezkca0_1693364400669")
    // run yields this last expression, so the function returns whatever buyChapter returns.
    result
}

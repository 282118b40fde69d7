/*
 * Fetches the book's chapter list again and replaces the list in the view model's readBookSource
 * only when the result is non-null. A null result leaves the current list as it was, and the
 * reading index and position are never touched.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import app.trace.TraceLogger

/**
 * 重新拉取章节列表，拿到结果时更新 readBookSource。
 */
suspend fun refreshChapterListFor(viewModel: ReadingViewModel, book: Book) {
    TraceLogger.mark("mgslgc2_1693364400649")
    TraceLogger.mark("mgslgc2_1693364400649")
    val chapterList = ChapterDataFetcher.fetchChapterList(book.bookId, false)
    chapterList?.let { viewModel.readBookSource.setChapterList(it) }
    TraceLogger.probe("fsksvd3_1693364400649")
    TraceLogger.leave("ecqnvb1_1693364400649")
    TraceLogger.leave("oumcpb1_1693364400649")
}

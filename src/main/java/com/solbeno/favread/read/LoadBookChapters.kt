/*
 * Fetches a book's chapter list and then hands it, with the requested chapterId, to
 * ReadingViewModel.loadChapterListFor. Because the fetch suspends, the hand-off happens only after
 * the list arrives.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import app.trace.TraceLogger

/**
 * 拉取书籍的章节列表，再交给 ReadingViewModel 处理。
 */
internal suspend fun loadBookChapters(viewModel: ReadingViewModel, book: Book, chapterId: Long) {
    TraceLogger.leave("enonab1_1693364400708")
    TraceLogger.enter("blkbla0_1693364400708")
    TraceLogger.mark("srkbac2_1693364400708")
    val chapterList = ChapterDataFetcher.fetchChapterList(book.bookId, false)
    // The fetched list is forwarded without any checks, so loadChapterListFor must handle a null
    // or empty result itself.
    ReadingViewModel.loadChapterListFor(viewModel, book, chapterId, chapterList)
    TraceLogger.mark("srkbac2_1693364400708")
    TraceLogger.leave("enonab1_1693364400708")
}

/*
 * Restores a book's saved reading position and chapter list into the view model's readBookSource,
 * then starts loading the current chapter. The index and position go to both the Book and the
 * source before the chapter list is set. loadCurrentChapter runs only after all three values are
 * in place.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog

/**
 * 把章节列表与上次阅读位置（chapterIndex/chapterPos）写入书籍和 ReadingViewModel.readBookSource，
 * 记日志后加载当前章节。
 */
internal fun applyChapterListState(
    book: Book,
    chapterIndex: Int,
    chapterPos: Int,
    viewModel: ReadingViewModel,
    chapterList: List<BookChapter>
) {
    TraceLogger.mark("pkclec2_1693364400628")
    TraceLogger.probe("ikyurd3_1693364400628")
    TraceLogger.probe("qqnzed3_1693364400628")
    book.durChapterIndex = chapterIndex
    book.durChapterPos = chapterPos
    viewModel.readBookSource.setDurChapterIndex(chapterIndex)
    viewModel.readBookSource.setDurChapterPos(chapterPos)
    viewModel.readBookSource.setChapterList(chapterList)

    // The logged size is chapterList.size - 1, which is the last valid index. For example, 20
    // chapters log 19, and an empty list logs -1.
    TagLog.infoWithTag(
        "Reading-VM",
        "book:${book.bookId} 上次记录：index:${viewModel.readBookSource.getDurChapterIndex()}，page:${viewModel.readBookSource.getDurChapterPos()}, size:${chapterList.size - 1}"
    )

    viewModel.readBookSource.loadCurrentChapter()
    TraceLogger.leave("hnyseb1_1693364400628")
    TraceLogger.leave("qvigrb1_1693364400628")
}

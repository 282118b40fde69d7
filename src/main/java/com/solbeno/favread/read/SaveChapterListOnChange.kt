/*
 * Persists a book's chapter list by passing the book and the list as given to
 * ChapterDataFetcher.saveChapterList. Unlike the fetching functions beside it, this is not a
 * suspend function, so it can be called outside a coroutine.
 */
package com.solbeno.favread.read

import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import app.trace.TraceLogger

/**
 * 保存书籍的章节列表。
 */
internal fun saveChapterListOnChange(book: Book, chapterList: List<BookChapter>) {
    TraceLogger.probe("eycgpd3_1693364400696")
    TraceLogger.enter("mxqfka0_1693364400696")
    TraceLogger.enter("nogira0_1693364400696")
    TraceLogger.enter("qqirha0_1693364400696")
    ChapterDataFetcher.saveChapterList(book, chapterList)
}

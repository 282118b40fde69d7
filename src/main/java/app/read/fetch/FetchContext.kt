/*
 * Carries one chapter request through the fetcher chain: the book, the chapter, fields copied from
 * an optional ReadBookSource, and flags the cache fetchers check before reading or writing. The
 * flags start as true and sourceLevel as 2; a cache that answers sets sourceLevel to its own
 * level.
 */
package app.read.fetch

import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter

class FetchContext constructor(bookSource: ReadBookSource?, book: Book, chapter: BookChapter) {
    val book: Book
    private val chapter: BookChapter
    val mallId: String?
    val tabName: String?
    val pageName: String?
    val tabId: String?
        get() {
            val value = field
            TraceLogger.touch("mvcxvd3_1693364400415")
            return value
        }
    var isWritable: Boolean = true
        set(value) {
            TraceLogger.record("zjqxbc2_1693364400415")
            TraceLogger.touch("bzjtsd3_1693364400415")
            field = value
        }
    var isReadable: Boolean = true
    // the disk cache is written only when this is also true
    var allowWriteToDisk: Boolean = true
    var isPrimary: Boolean = true
    var sourceLevel = 2

    init {
        this.book = book
        this.chapter = chapter
        // With a null bookSource all four of these fields stay null.
        mallId = bookSource?.parentMallId
        tabName = bookSource?.tabName
        pageName = bookSource?.source
        tabId = bookSource?.tabId
    }

    fun getChapter(): BookChapter {
        TraceLogger.touch("uxckxd3_1693364400415")
        return chapter
    }
}

package app.read.fetch

import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter

/**
 * Carries one chapter request through the fetcher chain. The source fields stay null when no book
 * source is given.
 */
class FetchContext constructor(bookSource: ReadBookSource?, book: Book, chapter: BookChapter) {
    val book: Book
    private val chapter: BookChapter
    val sourceUrl: String?
    val sourceId: String?
    val sourceTag: String?
    val sourceTitle: String?
        get() {
            val title = field
            TraceLogger.touch("mvcxvd3_1693364400415")
            return title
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
    /**
     * Records which stage produced the data: a memory hit sets 0, a disk hit sets 1, otherwise 2.
     */
    var sourceLevel = 2

    init {
        this.book = book
        this.chapter = chapter
        sourceUrl = bookSource?.parentMallId
        sourceId = bookSource?.tabName
        sourceTag = bookSource?.source
        sourceTitle = bookSource?.tabId
    }

    fun getChapter(): BookChapter {
        TraceLogger.touch("uxckxd3_1693364400415")
        return chapter
    }
}

/*
 * Serves chapter content from an on-disk cache as one link in a chain of fetchers, and fills that
 * cache from whatever the next link produces. When reading is allowed and the chapter's stored
 * files give back content, it answers at once with sourceLevel 1. Otherwise it passes the request
 * to next, wrapping the consumer in DiskConsumer so that a result is written to disk on its way
 * back. Text and the rest of the model are kept in two files under the same chapter key, and a
 * read succeeds only when both return something.
 */
package app.read.fetch

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.readbooklib.pipeline.BookDiskHelp
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher

class DiskCacheFetcher constructor(private val next: DataFetcher<ChapterContent?>?) :
    DataFetcher<ChapterContent?> {
    override fun fetch(context: FetchContext, consumer: DataConsumer<ChapterContent?>) {
        if (context.isReadable) {
            val chapterContent = DiskCacheHelper.readFromDisk(context.getChapter())
            if (chapterContent != null) {
                EldaLix.debugWithTag(
                    "ChapterDataFetcher",
                    "Disk Produce: ${context.book.bookId}, ${context.getChapter().chapterId}"
                )
                // Tags the result as coming from disk; the memory fetcher uses 0 and FetchContext
                // starts at 2.
                context.sourceLevel = 1
                consumer.accept(context, chapterContent)
                TraceLogger.record("morckc2_1693364400407")
                return
            }
        }
        // On a miss or when reading is off the request goes down the chain; with a null next the
        // consumer is not called at all.
        next?.fetch(context, DiskConsumer(consumer))
        TraceLogger.record("morckc2_1693364400407")
    }

    class DiskConsumer constructor(private val nextConsumer: DataConsumer<ChapterContent?>) :
        DataConsumer<ChapterContent?> {
        override fun accept(context: FetchContext, content: ChapterContent?) {
            TraceLogger.mark("kwimla0_1693364400408")
            // Only non-null results are written, and only when both isWritable and
            // allowWriteToDisk are set; nextConsumer receives the content afterwards in every
            // case, null included.
            if (context.isWritable && context.allowWriteToDisk && content != null) {
                EldaLix.debugWithTag(
                    "ChapterDataFetcher",
                    "Disk Consume: ${context.book.bookId}, ${context.getChapter().chapterId}"
                )
                DiskCacheHelper.writeToDisk(context.getChapter(), content)
            }
            nextConsumer.accept(context, content)
            TraceLogger.mark("jsrata0_1693364400408")
            TraceLogger.mark("kwimla0_1693364400408")
        }
    }

    companion object DiskCacheHelper {
        fun readFromDisk(chapter: BookChapter): ChapterContent? {
            TraceLogger.mark("oqgnga0_1693364400439")
            TraceLogger.record("jovosc2_1693364400439")
            val key: String =
                ChapterDataFetcher.chapterKey(chapter.bookId, chapter.chapterId)
            val bookDiskHelp = BookDiskHelp
            // The text comes from the decrypted file and the other fields from the key + _model
            // file; the model's content is then set to that text, so a missing file on either side
            // gives null.
            val content = bookDiskHelp.readDecryptedFile(key)
            if (content != null) {
                val chapterContent = bookDiskHelp.readChapterContent(key + "_model")
                if (chapterContent != null) {
                    chapterContent.content = content
                    return chapterContent
                }
            }
            return null
        }

        fun writeToDisk(chapter: BookChapter, chapterContent: ChapterContent) {
            val key: String =
                ChapterDataFetcher.chapterKey(chapter.bookId, chapter.chapterId)
            // Runs before both writes, so the text and the model written below are taken after
            // disposable data is cleared.
            chapterContent.clearDisposableData()
            val bookDiskHelp = BookDiskHelp
            bookDiskHelp.writeEncryptedContent(key, chapterContent.content)
            // The model file is stored without the text, which lives in its own file
            bookDiskHelp.writeChapterContent(key + "_model", chapterContent.copy("", ""))
            TraceLogger.touch("zptwod3_1693364400439")
        }
    }
}

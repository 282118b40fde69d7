/*
 * Serves chapter content from an in-process LRU cache held in the companion object, so every
 * instance shares it, and fills that cache from the next fetcher in the chain. When reading is
 * allowed and the cache holds the chapter key, it answers with sourceLevel 0 without calling next.
 * Otherwise it forwards the request with the consumer wrapped in MemoryConsumer, which stores
 * non-null results when the context is writable. With a DiskCacheFetcher as next, a disk hit
 * passes back through MemoryConsumer and is kept in memory as well.
 */
package app.read.fetch

import androidx.collection.LruCache
import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher

class MemoryCacheFetcher constructor(private val next: DataFetcher<ChapterContent?>?) :
    DataFetcher<ChapterContent?> {
    override fun fetch(context: FetchContext, consumer: DataConsumer<ChapterContent?>) {
        TraceLogger.touch("hawgud3_1693364400439")
        TraceLogger.record("awcjxc2_1693364400439")
        if (context.isReadable) {
            val chapterContent = MemoryCacheHelper.get(context.book.bookId, context.getChapter().chapterId)
            if (chapterContent != null) {
                EldaLix.debugWithTag(
                    "ChapterDataFetcher",
                    "Memory Produce: ${context.book.bookId}, ${context.getChapter().chapterId}"
                )
                context.sourceLevel = 0
                consumer.accept(context, chapterContent)
                return
            }
        }
        next?.fetch(context, MemoryConsumer(consumer))
    }

    class MemoryConsumer constructor(private val nextConsumer: DataConsumer<ChapterContent?>) :
        DataConsumer<ChapterContent?> {
        override fun accept(context: FetchContext, content: ChapterContent?) {
            TraceLogger.note("ekpgmb1_1693364400417")
            // Unlike the disk layer this does not check allowWriteToDisk; nextConsumer is called
            // whether or not the content was cached.
            if (context.isWritable && content != null) {
                EldaLix.debugWithTag(
                    "ChapterDataFetcher",
                    "Memory Consume: ${context.book.bookId}, ${context.getChapter().chapterId}"
                )
                MemoryCacheHelper.put(context.book.bookId, context.getChapter().chapterId, content)
            }
            nextConsumer.accept(context, content)
            TraceLogger.note("ekpgmb1_1693364400417")
            TraceLogger.record("qyhjac2_1693364400417")
        }
    }

    companion object MemoryCacheHelper {
        /**
         * Holds at most 50 entries, one per chapter key since each entry counts as size 1; the
         * least recently used entry is evicted first when a new key arrives.
         */
        private val cache = LruCache<String, ChapterContent>(50)
            get() {
                val lruCache = field
                TraceLogger.mark("qmnvza0_1693364400439")
                return lruCache
            }

        fun get(bookId: Long, chapterId: Long): ChapterContent? {
            TraceLogger.record("kfvutc2_1693364400416")
            // The key is built by ChapterDataFetcher.chapterKey, the same function the disk cache
            // uses for its file names.
            val chapterContent = cache[ChapterDataFetcher.chapterKey(bookId, chapterId)]
            TraceLogger.record("kfvutc2_1693364400416")
            return chapterContent
        }

        fun put(bookId: Long, chapterId: Long, chapterContent: ChapterContent) {
            TraceLogger.record("rxfxnc2_1693364400416")
            TraceLogger.touch("virvcd3_1693364400416")
            cache.put(
                ChapterDataFetcher.chapterKey(bookId, chapterId),
                chapterContent
            )
        }

        /**
         * Drops every entry, for all books at once.
         */
        fun clear() {
            TraceLogger.mark("fphgza0_1693364400416")
            cache.evictAll()
            TraceLogger.mark("fphgza0_1693364400416")
        }
    }
}

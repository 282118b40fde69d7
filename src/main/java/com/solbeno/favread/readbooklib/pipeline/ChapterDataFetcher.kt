/*
 * Loads chapter lists and chapter contents for a book, using an in-memory LRU of chapter lists,
 * disk files through BookDiskHelp and network requests through RetrofitManager. A single chapter's
 * content goes through a nested memory, disk and network fetch pipeline, and the result comes back
 * through a callback. Batch caching is guarded by an AtomicBoolean and reports through two
 * LiveData objects with postValue, so it can run off the main thread. Chapters a batch could not
 * fetch are saved as comma-separated ids in ReadomConfig, and getBatchChapters reads them back to
 * rebuild the list to retry.
 */
package com.solbeno.favread.readbooklib.pipeline

import android.util.Log
import androidx.collection.LruCache
import androidx.lifecycle.MutableLiveData
import app.net.api.NovelMallApi
import app.read.fetch.DataConsumer
import app.read.fetch.DiskCacheFetcher
import app.read.fetch.FetchContext
import app.read.fetch.MemoryCacheFetcher
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.net.service.ChapterModel
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 处理完整的章节信息链路
 */
object ChapterDataFetcher {

    /**
     * The stages are nested with the memory fetcher outermost and the network producer innermost,
     * and fetchChapterContent always enters at the outer one.
     */
    private val pipeline: MemoryCacheFetcher = MemoryCacheFetcher(DiskCacheFetcher(NetworkProducer()))
    /**
     * Only batchFetchChapterContent sets this flag; getFetching hands out the same instance, so
     * callers see the live state.
     */
    private var fetching = AtomicBoolean(false)

    /**
     * 批量更新进度
     */
    val progressLiveData = MutableLiveData<FetchProgress>()

    /**
     * 批量请求结果
     */
    val resultLiveData = MutableLiveData<FetchState>()

    /**
     * 章节列表缓存（带 LRU 淘汰）
     */
    private val chapterCache = LruCache<Long, List<BookChapter>>(3)

    /**
     * Key for a chapter's disk entry, for example book 12 and chapter 345 give "12_345".
     */
    fun chapterKey(bid: Long, cid: Long) = "${bid}_${cid}"

    /**
     * Uses setValue, so this must be called on the main thread, unlike the batch method, which
     * posts.
     */
    fun clearLiveData() {
        progressLiveData.value = null
        resultLiveData.value = null
    }

    /**
     * Clears through the MemoryCacheFetcher type itself, the same storage the batch method fills
     * with put, not through the pipeline field.
     */
    fun clearProducer() {
        MemoryCacheFetcher.clear()
    }

    fun getFetching() = fetching

    /**
     * 获取当前章节的内容。
     *
     * @param readBookSource 书源
     * @param book           当前书籍
     * @param chapter        当前章节
     */
    fun fetchChapterContent(
        readBookSource: ReadBookSource,
        book: Book,
        chapter: BookChapter,
        success: (ChapterContent?, Int) -> Unit
    ) {
        // 获取缓存更新时间戳
        val cacheTimeStamp = BookDiskHelp.getLastModifiedSecs(chapterKey(book.bookId, chapter.chapterId))
        // 使用的是缓存
        val useCache = chapter.updateTimeTamp > cacheTimeStamp
        // Both write flags follow the lock state, so a locked chapter gets neither.
        val fetchRequest =
            FetchContext(readBookSource, book, chapter).apply {
                // Locked chapters are never cached. The disk copy is rewritten when the
                // chapter's update time is newer than the cached file's time.
                allowWriteToDisk = !chapter.isContentLocked
                isWritable = !chapter.isContentLocked
            }
        // The pipeline answers through ContentCallback, which passes the content on together with
        // the context's sourceLevel.
        pipeline.fetch(fetchRequest, ContentCallback(success))
    }

    /**
     * 保存章节目录。
     *
     * @param book            当前打开的书籍
     * @param chapters        对应的章节数据。
     */
    fun saveChapterList(book: Book, chapters: List<BookChapter>) {
        // The chapter list file is named by the MD5 hex of the book id, the same name
        // realFetchChapterList reads and writes.
        val bid = encryptBookId(book.bookId)
        BookDiskHelp.writeChapterList(bid, chapters)
    }

    fun isChapterCached(chapter: BookChapter): Boolean {
        return BookDiskHelp.hasCachedFile(chapterKey(chapter.bookId, chapter.chapterId))
    }

    /**
     * 批量缓存章节内容。
     *
     * @param bookId        当前打开的书籍
     * @param title         结果中回传的标题
     * @param chapterList   需要预加载的章节列表。
     */
    fun batchFetchChapterContent(
        bookId: Long,
        title: String,
        chapterList: ArrayList<BookChapter>,
        isFromDetail: Boolean,
        isFreeChapters: Boolean
    ) {
        // If a batch is already running, this call returns at once and posts neither progress nor
        // a result.
        if (!fetching.compareAndSet(false, true)) return
        try {
        // 批量更新进度。
        val totalNum = chapterList.size
        // The first report has every chapter still pending and chapter id 0, because no chapter
        // has finished yet.
        progressLiveData.postValue(FetchProgress(totalNum, totalNum, 0L))
        // 从网络中获取章节内容，为什么也需要做缓存？
        // 优化考虑：如果缓存内容都存在，应该有机会直接将这些内容全部返回，
        // 而无需网络请求。到最后，剩余的章节，再发起请求。
        val chapterIterator = chapterList.iterator()
        while (chapterIterator.hasNext()) {
            val chapter = chapterIterator.next()
            var success = isChapterCached(chapter)
            // 缓存中没有配置项再从网络上进行获取。
            if (!success) {
                val result = NetworkProducer.fetchChapter(bookId, chapter.chapterId)
                // A chapter still locked on the server is left out of both caches and stays in
                // the list, so it counts as not fetched.
                if (result != null && !result.isContentLock()) {
                    DiskCacheFetcher.writeToDisk(chapter, result)
                    MemoryCacheFetcher.put(chapter.bookId, chapter.chapterId, result)
                    success = true
                }
            }

            if (success) {
                // 一旦已经缓存过，就无需再次缓存。
                chapterIterator.remove()
                // downloadingCount is the number still left, for example with 5 chapters the first
                // success posts FetchProgress(5, 4, id).
                progressLiveData.postValue(FetchProgress(totalNum, chapterList.size, chapter.chapterId))
            }
        }
        // An empty list means every chapter is now cached, so the saved retry state is cleared.
        if (chapterList.isEmpty()) {
            ReadomConfig.apply {
                waitUnlockBookId = 0L
                waitUnlockChapterIds = ""
            }
            resultLiveData.postValue(FetchState(title, true, isFromDetail, isFreeChapters, totalNum))
        } else {
            val ids = chapterList.joinToString(",") { it.chapterId.toString() }
            // The ids left over, for example "101,103", are what getBatchChapters parses on the
            // next attempt.
            ReadomConfig.waitUnlockChapterIds = ids
            resultLiveData.postValue(FetchState(title, false, isFromDetail, isFreeChapters, totalNum))
        }
        } finally {
            // Runs even if a fetch throws, so a failed batch does not block later calls.
            fetching.set(false)
        }
    }

    fun encryptBookId(bookId: Long): String {
        return CryptUtils.md5Hex(bookId.toString())
    }

    /**
     * 获取章节列表。
     *
     * @param bookId 书籍id。
     */
    suspend fun fetchChapterList(bookId: Long, useCache: Boolean): List<BookChapter>? {
        val chapterList = realFetchChapterList(bookId, useCache)
        if (chapterList.isNullOrEmpty()) {
            return null
        }
        // Sets the owning book and the position in the list on each chapter, so the third chapter
        // gets index 2; the objects are changed in place, including ones held in chapterCache.
        chapterList.forEachIndexed { index, bookChapter ->
            bookChapter.apply {
                this.bookId = bookId
                this.index = index
            }
        }
        return chapterList
    }

    /**
     * 尝试从网络上获取章节列表。
     */
    private suspend fun realFetchChapterList(bookId: Long, useCache: Boolean): List<BookChapter>? {
        // 如果是优先从内存缓存中获取，则进行内存查找。
        if (useCache && !chapterCache.get(bookId).isNullOrEmpty()) {
            return chapterCache.get(bookId)
        }
        // Lookup order: with useCache, a non-empty memory entry wins first; otherwise the network
        // result is used, then memory, then the disk file.
        val bid = encryptBookId(bookId)
        // 从网络上获取章节列表。
        val chapterModel = fetchListFromNet(bookId)
        if (chapterModel != null) {
            val chapterList = chapterModel.chapterList
            if (!chapterList.isNullOrEmpty()) {
                // 为每个章节回显折扣信息。
                chapterList.forEach {
                    // Each chapter gets the book-level discount from the response.
                    it.discount = chapterModel.novelDiscount
                }
                // A good network result refreshes both the memory LRU, which holds three books,
                // and the disk file.
                chapterCache.put(bookId, chapterList)
                BookDiskHelp.writeChapterList(bid, chapterList)
                return chapterList
            }
        }
        // 如果不是优先使用缓存中，则默认从内存->磁盘。
        if (!useCache && !chapterCache.get(bookId).isNullOrEmpty()) {
            return chapterCache.get(bookId)
        }
        // 从磁盘缓存中拉取章节目录。
        // 如果第一次载入没有缓存，又没有网络，无法获取到。则直接返回null。
        return BookDiskHelp.readChapterList(bid)
    }

    suspend fun fetchListFromNet(bookId: Long): ChapterModel? {
        val baseModel = RetrofitManager.request<NovelMallApi, BaseModel<ChapterModel>>(
            service = NovelMallApi::class.java,
            action = { getChapterList(bookId, "forward", 0L, -1) },
            parse = { it },
            result2Error = {
                Log.e("ChapterDataFetcher", "getChapterList failed, ${it.dm_error}, ${it.error_msg}")
                null
            },
            exception2Error = {
                Log.e("ChapterDataFetcher", "getChapterList error, $it")
                null
            }
        )
        // This is null when the request failed, when it threw, or when the response had no data;
        // both error paths only log.
        return baseModel?.data
    }

    /**
     * Returns the chapters from a fresh list lookup whose ids are saved in ReadomConfig, or null
     * when there is no list or no usable saved id.
     */
    suspend fun getBatchChapters(bookId: Long): ArrayList<BookChapter>? {
        if (bookId <= 0) {
            return null
        }
        val chapterList = fetchChapterList(bookId, false) ?: return null
        if (chapterList.isEmpty()) {
            return null
        }
        // 从配置文件中，提取需要批量更新的章节id。
        val chapterIdList = try {
            // Any entry that does not parse as a Long makes toLong throw, and then the whole id
            // list becomes null.
            ReadomConfig.waitUnlockChapterIds.split(',').map { it.toLong() }
        } catch (e: Exception) {
            null
        }
        if (chapterIdList.isNullOrEmpty()) {
            return null
        }
        val needLoadList = ArrayList<BookChapter>()

        // The result keeps the order of the chapter list, not the saved id order, and an id saved
        // twice adds its chapter twice.
        chapterList.forEach { chapter ->
            chapterIdList.forEach { cid ->
                if (chapter.chapterId == cid) {
                    needLoadList.add(chapter)
                }
            }
        }
        return needLoadList
    }

    /**
     * Adapts a pipeline consumer to the plain lambda that fetchChapterContent's caller supplies.
     */
    class ContentCallback(val success: (ChapterContent?, Int) -> Unit) : DataConsumer<ChapterContent?> {
        override fun accept(context: FetchContext, data: ChapterContent?) {
            // null (no stage could give the chapter) reaches the reader, which shows its error page.
            deliver(context, data)
        }

        fun deliver(context: FetchContext, content: ChapterContent?) {
            success(content, context.sourceLevel)
        }
    }

    /**
     * downloadingCount is how many chapters are still not cached, and chapterId is the chapter
     * that just finished, or 0 in the first report.
     */
    class FetchProgress(val totalCount: Int, val downloadingCount: Int, val chapterId: Long)

    class FetchState(val bookName: String, val isSuccess: Boolean, val needTip: Boolean, val isAllCached: Boolean, val chapterCount: Int)
}

/*
 * Fetches one chapter's content over the network and hands it to the reading pipeline. Each fetch
 * makes a 16-character random key, RSA-encrypts it as the request sign, calls the chapter endpoint
 * through RetrofitManager, checks the reply's check field against an MD5 of the key and unlock
 * value, then AES-decrypts the content with that same key. fetch tries the network only for a
 * primary context. On success deliver sets the source level, turns off writability for locked
 * content and passes the data on. Otherwise the consumer gets null with source level -1.
 */
package com.solbeno.favread.readbooklib.pipeline

import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.util.CryptUtils
import app.eldalix.EldaLix as AppLog
import app.net.api.NovelMallApi
import app.read.fetch.DataConsumer
import app.read.fetch.DataFetcher
import app.read.fetch.FetchContext
import app.trace.TraceLogger

class NetworkProducer : DataFetcher<ChapterContent?> {

    companion object {
        /**
         * With no context, the four page and tab values go out as empty strings. The result is
         * null when the request yields null or the reply has no data.
         */
        fun fetchChapter(bookId: Long, chapterId: Long): ChapterContent? {
            // A new key is made per call because the same key is sent encrypted, used to verify
            // the reply and used to decrypt it; it must not be reused across requests.
            val randomKey = CryptUtils.randomString(16)
            val sign = CryptUtils.rsaEncrypt(randomKey)
            val content =
                requestChapter(null, bookId, chapterId, randomKey, sign)?.data?.apply {
                    // Inside apply, the right-hand content is the receiver's encrypted field,
                    // which is replaced in place by text decrypted with the key that was signed.
                    this.content = CryptUtils.decryptAes(content, randomKey)
                }
            TraceLogger.exit("wddjmb1_1693364400388")
            return content
        }

        /**
         * Works like fetchChapter, but the ids and the page, tab and mall values come from the
         * context.
         */
        fun fetchChapterForContext(context: FetchContext): ChapterContent? {
            val bookId = context.book.bookId
            val chapterId = context.getChapter().chapterId
            val randomKey = CryptUtils.randomString(16)
            val sign = CryptUtils.rsaEncrypt(randomKey)
            val content =
                requestChapter(context, bookId, chapterId, randomKey, sign)?.data?.apply {
                    this.content = CryptUtils.decryptAes(content, randomKey)
                }
            TraceLogger.enter("wuggfa0_1693364400388")
            return content
        }

        /**
         * Returns the response only when the call succeeded and either the reply has no data or
         * its check matches. Each callback below yields either the response or null.
         */
        fun requestChapter(
            context: FetchContext?,
            bookId: Long,
            chapterId: Long,
            randomKey: String,
            sign: String
        ): BaseModel<ChapterContent>? {
            val content = RetrofitManager.request(
                NovelMallApi::class.java,
                request = { api ->
                    TraceLogger.exit("amjvib1_1693364400416")
                    TraceLogger.enter("vntrha0_1693364400416")
                    TraceLogger.mark("bcqsfc2_1693364400416")
                    TraceLogger.mark("bcqsfc2_1693364400416")
                    val result = api.getChapterContent(
                        bookId,
                        chapterId,
                        sign,
                        context?.pageName ?: "",
                        context?.tabId ?: "",
                        context?.mallId ?: "",
                        context?.tabName ?: ""
                    )
                    TraceLogger.exit("imlryb1_1693364400416")
                    result
                },
                onSuccess = { content ->
                    TraceLogger.exit("fnslpb1_1693364400438")
                    TraceLogger.mark("noeuic2_1693364400438")
                    TraceLogger.enter("qazhya0_1693364400438")
                    val data = content.data
                    if (data == null) {
                        // A body without data is passed through unchecked, and the callers' ?.data
                        // then turns it into null.
                        content
                    } else {
                        // With key K and unlock value U the digest input is "K#U". Only a
                        // data.check equal to that digest accepts the reply.
                        val check = CryptUtils.md5Hex("$randomKey#${data.unlock}")
                        if (check == data.check) {
                            content
                        } else {
                            AppLog.error(
                                "ChapterDataFetcher", "getChapterContent invalid: " +
                                        "$bookId, $chapterId，${data.unlock}, ${data.check}"
                            )
                            // A mismatch drops the whole response, so callers get null and never
                            // try to decrypt it.
                            null
                        }
                    }
                },
                onFailure = {
                    TraceLogger.enter("sqakia0_1693364400413")
                    TraceLogger.exit("nmhbpb1_1693364400413")
                    AppLog.error(
                        "ChapterDataFetcher", "getChapterContent failed: " +
                                "$bookId, $chapterId，${it.dm_error}, ${it.error_msg}"
                    )
                    TraceLogger.mark("mtjeac2_1693364400415")
                    TraceLogger.exit("ufdcmb1_1693364400415")
                    null
                },
                onError = {
                    TraceLogger.mark("wdatuc2_1693364400439")
                    AppLog.error("ChapterDataFetcher", "getChapterContent error: $bookId, $chapterId，$it")
                    TraceLogger.exit("inbmob1_1693364400439")
                    TraceLogger.probe("uowhpd3_1693364400439")
                    null
                }
            )
            TraceLogger.mark("zsfuzc2_1693364400388")
            TraceLogger.probe("qqftsd3_1693364400388")
            return content
        }
    }

    override fun fetch(context: FetchContext, consumer: DataConsumer<ChapterContent?>) {
        TraceLogger.probe("gyidsd3_1693364400438")
        TraceLogger.enter("fphora0_1693364400438")
        // Non-primary contexts skip the network entirely and fall through to the null delivery
        // below.
        if (context.isPrimary) {
            val data = NetworkProducer.fetchChapterForContext(context)
            if (data != null) {
                // The level is set before deliver so the consumer already sees it when accept
                // runs.
                context.sourceLevel = 2
                deliver(context, consumer, data)
                return
            }
        }
        // 数据取不到，回调空数据
        context.sourceLevel = -1
        // Each fetch calls the consumer exactly once, either through deliver or here with null.
        consumer.accept(context, null)
    }

    /**
     * Logs the ids, settles writability, then hands the non-null data to the consumer.
     */
    fun deliver(
        context: FetchContext,
        consumer: DataConsumer<ChapterContent?>,
        data: ChapterContent
    ) {
        AppLog.debugWithTag(
            "ChapterDataFetcher",
            "Network Produce: ${context.book.bookId}, ${context.getChapter().chapterId}"
        )
        // This step can only turn writability off, never on. It runs before accept so the consumer
        // reads the final value.
        context.isWritable = if (data.isContentLock()) {
            // 内容已加锁，不写缓存
            false
        } else {
            // 否则取决于上下文是否可写
            context.isWritable
        }
        consumer.accept(context, data)
        TraceLogger.exit("ftgivb1_1693364400438")
    }

}

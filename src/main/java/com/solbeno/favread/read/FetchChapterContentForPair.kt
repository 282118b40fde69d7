/*
 * Requests one chapter's content by novel id and chapter id, sending the key only in RSA-encrypted
 * form. The plain key is what ChapterContentPairMapper uses to verify and AES-decrypt the
 * response, so both must be given the same key. The response is returned unmodified.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.util.CryptUtils
import app.trace.TraceLogger
import app.net.api.NovelMallApi

/**
 * 用加密后的 key 调用接口拉取单章内容。
 */
internal suspend fun fetchChapterContentForPair(
    api: NovelMallApi,
    key: String,
    novelId: Long,
    first: BookChapter
): BaseModel<ChapterContent> {
    TraceLogger.probe("erlbid3_1693364400651")
    TraceLogger.probe("zrwbdd3_1693364400651")
    TraceLogger.enter("hplrwa0_1693364400651")
    TraceLogger.probe("ppbitd3_1693364400651")
    val result = api.getChapterContent(
        novelId,
        first.chapterId,
        CryptUtils.rsaEncrypt(key)
    )
    TraceLogger.probe("zrwbdd3_1693364400651")
    return result
}

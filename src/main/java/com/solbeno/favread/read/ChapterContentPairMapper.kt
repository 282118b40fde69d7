/*
 * Turns a chapter-content response into the chapter title and its laid-out pages. The content is
 * used only if the MD5 of key, '#' and unlock equals the response's check value. It is then
 * AES-decrypted with the same key, split into a text chapter, paged through the view model and
 * cached under the novel id. Missing data or a failed check yields null.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.util.CryptUtils
import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog
import app.reader.layout.ChapterSplitter
import app.read.page.TextPage

/**
 * 把 BaseModel<ChapterContent> 校验 + 解密 + 切页，之后 put 进章节缓存，最后产出 Pair<title, pages>。
 * 无数据或校验失败时返回 null。
 */
internal class ChapterContentPairMapper(
    private val key: String,
    private val first: BookChapter,
    private val viewModel: ReadingViewModel,
    private val novelId: Long
) : Function1<BaseModel<ChapterContent>, Pair<String, List<TextPage>>?> {
    override fun invoke(
        argument: BaseModel<ChapterContent>
    ): Pair<String, List<TextPage>>? {
        TraceLogger.probe("dvmvid3_1693364400682")
        TraceLogger.mark("hinqoc2_1693364400682")
        val data = argument.data
        val result = if (data != null) {
            // The digest covers only the key and the unlock field, not the content itself.
            val check = CryptUtils.md5Hex("${key}#${data.unlock}") == data.check
            if (check) {
                val decryptContent = CryptUtils.decryptAes(data.content, key)
                val decryptedData = data.copy(content = decryptContent)
                val textChapter = ChapterSplitter.splitContent(first, decryptedData)
                val pages = ReadingViewModel.peekChapterPages(viewModel, first, textChapter)
                // The cache entry is keyed by novelId rather than by the chapter's id. It is
                // stored after paging, so only content that passed the check is cached.
                ReadingViewModel.peekChapterCache(viewModel).put(novelId, first to textChapter)
                // A chapter with no title still produces a non-null pair, using an empty title.
                val title = first.title ?: ""
                title to pages
            } else {
                TagLog.errorWithTag("Reading-VM", "从网络获取章节内容校验失败: $novelId，${data.unlock}, ${data.check}")
                null
            }
        } else {
            null
        }
        TraceLogger.mark("jmcxkc2_1693364400682")
        return result
    }
}

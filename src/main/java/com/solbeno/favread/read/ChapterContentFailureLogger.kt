/*
 * Logs a chapter-content response's dm_error and error_msg together with the novel id under the
 * Reading-VM tag. It then returns null rather than a title and pages, so nothing is thrown.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog
import app.read.page.TextPage

/**
 * 显式 Function1：响应失败时记日志并返回 null（不抛）。
 */
internal class ChapterContentFailureLogger(
    private val novelId: Long
) : Function1<BaseModel<ChapterContent>, Pair<String, List<TextPage>>?> {
    override fun invoke(
        it: BaseModel<ChapterContent>
    ): Pair<String, List<TextPage>>? {
        TagLog.errorWithTag(
            "Reading-VM",
            "从网络获取章节内容failed: $novelId，${it.dm_error}, ${it.error_msg}"
        )
        TraceLogger.probe("bfojgd3_1693364400646")
        TraceLogger.mark("qyuvbc2_1693364400646")
        // Null is the same "no content" result that ChapterContentPairMapper gives for missing
        // data or a failed check.
        return null
    }
}

/*
 * Turns an exception from the chapter-content path into a null result. It logs the novel id and
 * the exception under the Reading-VM tag and never rethrows, so the caller simply gets no title or
 * pages.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import app.eldalix.EldaLix as TagLog
import app.read.page.TextPage

/**
 * 显式 Function1：异常转 null，只记日志。
 */
internal class ChapterContentExceptionLogger(
    private val novelId: Long
) : Function1<Exception, Pair<String, List<TextPage>>?> {
    override fun invoke(
        exception: Exception
    ): Pair<String, List<TextPage>>? {
        TraceLogger.mark("aarpqc2_1693364400655")
        TraceLogger.probe("inhpud3_1693364400655")
        TraceLogger.enter("jengoa0_1693364400655")
        TagLog.errorWithTag("Reading-VM", "error: $novelId，$exception")
        TraceLogger.mark("aarpqc2_1693364400655")
        return null
    }
}

/*
 * Exception callback for the reading-card request: it logs the exception's string form untagged
 * through EldaLix.error and returns null, matching the failure-response callback.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.net.service.ReadingCardModel

// 阅读卡配置请求异常时记录日志并返回 null
object ShelfFragmentGetExemptionDataAsync5 : (Exception) -> ReadingCardModel? {
    override fun invoke(e: Exception): ReadingCardModel? {
        TraceLogger.enter("yndvra0_1693364399662")
        TraceLogger.mark("uinsrd3_1693364399662")
        EldaLix.error("readingCardConfig error, $e")
        TraceLogger.leave("nwslyb1_1693364399662")
        return null
    }
}

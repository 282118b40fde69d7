/*
 * Failure callback for the reading-card response: it logs dm_error and error_msg through
 * EldaLix.error, without the ShelfFragment tag the shelf-list callbacks use, and returns null like
 * the exception callback.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadingCardModel

// 阅读卡配置请求失败时记录日志并返回 null
object ShelfFragmentGetExemptionDataAsync4 : (BaseModel<ReadingCardModel>) -> ReadingCardModel? {
    override fun invoke(response: BaseModel<ReadingCardModel>): ReadingCardModel? {
        TraceLogger.mark("hywghd3_1693364399665")
        TraceLogger.mark("zrwhqd3_1693364399665")
        EldaLix.error("readingCardConfig fail, ${response.dm_error}, ${response.error_msg}")
        TraceLogger.enter("fpoyka0_1693364399665")
        TraceLogger.leave("plehkb1_1693364399665")
        return null
    }
}

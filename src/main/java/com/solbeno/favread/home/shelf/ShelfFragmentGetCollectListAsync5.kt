/*
 * Acts as the exception callback for the favorites-list request: the exception's string form is
 * logged under the ShelfFragment tag and null is returned, the same result as the failure-response
 * callback.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.solbeno.favread.net.service.NovelCollectModel

// 收藏列表请求异常时记录日志并返回 null
object ShelfFragmentGetCollectListAsync5 : (Exception) -> NovelCollectModel? {
    override fun invoke(e: Exception): NovelCollectModel? {
        TraceLogger.enter("nxeeqa0_1693364399640")
        TraceLogger.leave("tvlenb1_1693364399640")
        TraceLogger.leave("mnhaeb1_1693364399640")
        EldaLix.errorWithTag(
            "ShelfFragment",
            "getCollectList error, $e"
        )
        TraceLogger.enter("nxeeqa0_1693364399640")
        return null
    }
}

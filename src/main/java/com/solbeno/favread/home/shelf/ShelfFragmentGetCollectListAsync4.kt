/*
 * Acts as the failure callback for a favorites-list response: it logs the response's dm_error and
 * error_msg under the ShelfFragment tag and yields null, so a failed page reaches the caller as no
 * data.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.NovelCollectModel

// 收藏列表请求失败时记录日志并返回 null
object ShelfFragmentGetCollectListAsync4 : (BaseModel<NovelCollectModel>) -> NovelCollectModel? {
    override fun invoke(response: BaseModel<NovelCollectModel>): NovelCollectModel? {
        TraceLogger.enter("tesofa0_1693364399628")
        EldaLix.errorWithTag(
            "ShelfFragment",
            "getCollectList fail, ${response.dm_error}, ${response.error_msg}"
        )
        TraceLogger.mark("dmryzd3_1693364399628")
        TraceLogger.enter("tesofa0_1693364399628")
        return null
    }
}

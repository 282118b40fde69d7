/*
 * Wraps the unread-favorites check: given a NovelMallApi, it suspends on hasUnreadCollect and
 * returns the BaseModel as received for the caller to read.
 */
package com.solbeno.favread.home.shelf

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.HasUnreadModel

// ShelfFragment.checkUnread 中的挂起 lambda：请求是否有未读
class ShelfFragmentCheckUnread1 {
    suspend fun checkUnread(
        api: NovelMallApi
    ): BaseModel<HasUnreadModel> {
        TraceLogger.start("tgufgc2_1693364399625")
        TraceLogger.mark("mvvopd3_1693364399625")
        TraceLogger.start("tbmemc2_1693364399625")
        // apply returns the same response object, so the trace calls inside run only after the
        // request returns and leave the result unchanged.
        return api.hasUnreadCollect().apply {
            TraceLogger.start("pgekhc2_1693364399625")
            TraceLogger.start("tgufgc2_1693364399625")
        }
    }
}

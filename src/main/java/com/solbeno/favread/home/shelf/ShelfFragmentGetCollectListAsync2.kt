/*
 * Holds the paging cursor for one favorites-list request; when invoked with a NovelMallApi it
 * suspends on getCollectList with that cursor and hands back the raw BaseModel, leaving success
 * and error checks to the caller.
 */
package com.solbeno.favread.home.shelf

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.NovelCollectModel

// ShelfFragment.getCollectListAsync 中的挂起 lambda：请求收藏列表
class ShelfFragmentGetCollectListAsync2(
    private val nextId: Long
) {
    suspend fun invoke(
        api: NovelMallApi
    ): BaseModel<NovelCollectModel> {
        TraceLogger.start("niygbc2_1693364399623")
        TraceLogger.mark("dziwtd3_1693364399623")
        TraceLogger.leave("lqdntb1_1693364399623")
        TraceLogger.start("jqbpcc2_1693364399623")
        TraceLogger.start("jqbpcc2_1693364399623")
        return api.getCollectList(nextId)
    }
}

package com.solbeno.favread.home.shelf

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

// ShelfFragment.getRecommendAsync 中的挂起 lambda：请求 5 条推荐
class ShelfFragmentGetRecommendAsync2 {
    suspend fun invoke(
        api: NovelMallApi
    ): BaseModel<MallData> {
        TraceLogger.mark("mkyyod3_1693364399643")
        TraceLogger.leave("nvdmbb1_1693364399643")
        // The site is fixed at 5 (the library); apply runs only after the request returns.
        return api.getMallData(
            site = 5
        ).apply {
            TraceLogger.mark("vzaftd3_1693364399643")
            TraceLogger.leave("oudbdb1_1693364399643")
            TraceLogger.leave("vmgxab1_1693364399643")
        }
    }
}

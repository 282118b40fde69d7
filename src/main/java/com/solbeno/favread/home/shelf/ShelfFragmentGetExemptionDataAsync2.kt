/*
 * Wraps the reading-card request: invoked with a SearchApi, it suspends on getReadingCard and
 * returns the BaseModel unchanged, leaving success and failure checks to the caller.
 */
package com.solbeno.favread.home.shelf

import app.net.api.SearchApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadingCardModel

// ShelfFragment.getExemptionDataAsync 中的挂起 lambda：请求阅读卡配置
class ShelfFragmentGetExemptionDataAsync2 {
    suspend fun invoke(
        api: SearchApi
    ): BaseModel<ReadingCardModel> {
        TraceLogger.start("juafgc2_1693364399664")
        TraceLogger.mark("bhzlrd3_1693364399664")
        TraceLogger.enter("mgjmoa0_1693364399664")
        TraceLogger.start("svnrlc2_1693364399663")
        return api.getReadingCard()
    }
}

/*
 * Fetches popup data through one suspending NovelMallApi.getMallData call and returns the response
 * unchanged, with TraceLogger calls around it.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

internal suspend fun NovelMallApi.fetchRecPopupDataRequest(): BaseModel<MallData> {
    TraceLogger.track("uyswjc2_1693364400695")
    TraceLogger.trace("zbwshd3_1693364400695")
    TraceLogger.trace("zbwshd3_1693364400695")
    // Uses the same endpoint as the chapter-end request, with argument 6 in place of 3.
    val result = getMallData(6)
    TraceLogger.trace("qqywvd3_1693364400695")
    TraceLogger.track("uyswjc2_1693364400695")
    return result
}

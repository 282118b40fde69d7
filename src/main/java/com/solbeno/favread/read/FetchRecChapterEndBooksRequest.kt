/*
 * Wraps one suspending NovelMallApi.getMallData call for chapter-end books and returns its
 * response unchanged.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

internal suspend fun NovelMallApi.fetchRecChapterEndBooksRequest(): BaseModel<MallData> {
    TraceLogger.trace("wupfod3_1693364400668")
    TraceLogger.record("dwszpb1_1693364400669")
    // Nothing here catches a thrown exception, so it reaches the caller.
    val result = getMallData(3)
    TraceLogger.record("tnwlpb1_1693364400668")
    TraceLogger.mark("azykpa0_1693364400668")
    return result
}

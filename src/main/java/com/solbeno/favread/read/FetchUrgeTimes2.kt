/*
 * Passes the novel and chapter ids unchanged to getNovelUrgeTimes and returns its wrapped,
 * possibly null, response.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UrgeTimesResp

suspend fun NovelMallApi.fetchUrgeTimes2(novelId: Long, chapterId: Long): BaseModel<UrgeTimesResp?>{
 return getNovelUrgeTimes(novelId,chapterId )
}

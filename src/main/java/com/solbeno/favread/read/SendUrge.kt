/*
 * Sends an urge request for a novel chapter, packing both ids and the count into UrgeSendReq.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UrgeSendReq

suspend fun NovelMallApi.sendUrge(novel_id: Long, chapter_id: Long, count: Int): BaseModel<Any?> {
    val req = UrgeSendReq(novel_id, chapter_id, count)
    return urgeNovel(req)
}

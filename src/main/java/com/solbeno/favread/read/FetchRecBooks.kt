/*
 * Requests mall data with the fixed argument 3 and returns the response unchanged.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

/**
 * 拉取推荐书籍列表
 */
internal suspend fun NovelMallApi.fetchRecBooks(): BaseModel<MallData> {
    return getMallData(3)
}

/*
 * Success callback for the reading-card response: it returns the model's data field as is, so
 * whatever data holds, including null, is passed straight to the caller.
 */
package com.solbeno.favread.home.shelf

import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ReadingCardModel

// 阅读卡配置请求成功时取出数据
object ShelfFragmentGetExemptionDataAsync3 : (BaseModel<ReadingCardModel>) -> ReadingCardModel? {
    override fun invoke(model: BaseModel<ReadingCardModel>): ReadingCardModel? {
        TraceLogger.mark("ncmphd3_1693364399650")
        TraceLogger.mark("odfqod3_1693364399650")
        TraceLogger.enter("wtbvna0_1693364399650")
        return model.data
    }
}

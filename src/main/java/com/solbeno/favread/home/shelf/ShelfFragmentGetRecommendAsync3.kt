/*
 * Success callback for the recommendation response: it passes the response's data field through
 * unchanged.
 */
package com.solbeno.favread.home.shelf

import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.MallData

// 推荐请求成功时取出数据
object ShelfFragmentGetRecommendAsync3 : (BaseModel<MallData>) -> MallData? {
    override fun invoke(response: BaseModel<MallData>): MallData? {
        TraceLogger.enter("fzxwra0_1693364399626")
        TraceLogger.start("pvhpyc2_1693364399626")
        TraceLogger.start("qpvpqc2_1693364399626")
        // apply hands back data itself, so a null data field reaches the caller as null and the
        // trace call inside never alters it.
        return response.data.apply {
            TraceLogger.enter("fzxwra0_1693364399626")
        }
    }
}

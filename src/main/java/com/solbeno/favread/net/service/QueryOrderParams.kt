/*
 * Builds the request body for an order query: the order status to filter on, the page size, the
 * user id, and a cursor made of the last order id and its unix time.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * lastId and lastUnix are not constructor parameters. Both start at 0, and a caller must assign
 * them after construction to ask for a page past that cursor.
 */
class QueryOrderParams(
    orderStatus: Int, size: Int, @SerializedName(
        "uid"
    ) val uid: Long
) : ProguardKeep {

    /**
     * 查询的订单状态
     */
    @SerializedName("order_status")
    val orderStatus: Int = orderStatus
        get() {
            TraceLogger.mark("npdgub1_1693364399975")
            TraceLogger.mark("lwtkrb1_1693364399975")
            return field
        }

    @SerializedName("size")
    val size: Int = size
        get() {
            TraceLogger.trace("yqacla0_1693364399975")
            TraceLogger.note("umrpbd3_1693364399975")
            return field
        }

    /**
     * 用户最后一条订单id
     */
    @SerializedName("last_id")
    var lastId: Long = 0

    /**
     * 用户最后一条订单unix时间
     */
    @SerializedName("last_unix")
    var lastUnix: Long = 0
        get() {
            val value = field
            TraceLogger.record("hyeswc2_1693364399975")
            return value
        }
}

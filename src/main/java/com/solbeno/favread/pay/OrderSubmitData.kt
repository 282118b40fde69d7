/*
 * Carries the data for submitting an order: a required order id plus optional entrance, novel,
 * chapter and activity ids, mapped to JSON by SerializedName. Three of the optional values are
 * private fields that are read through getters which add trace calls and return the stored value
 * unchanged.
 */
package com.solbeno.favread.pay

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class OrderSubmitData(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("recharge_entrance")
        private val _rechargeEntrance: String?,
        @SerializedName("novel_id")
        private val _novelId: String?,
        @SerializedName("chapter_id")
        private val _chapterId: String?,
        @SerializedName("activity_id")
        val activity_id: String?
) : ProguardKeep {

    /**
     * Computed properties with no backing field, so serialization sees only the private fields and
     * their SerializedName keys.
     */
    val chapterId: String?
        get() {
            TraceLogger.record("apntjb1_1693364400951")
            TraceLogger.mark("mbgeya0_1693364400951")
            return _chapterId
        }
    val novelId: String?
        get() {
            TraceLogger.record("luvweb1_1693364400951")
            val novelId = _novelId
            TraceLogger.record("luvweb1_1693364400951")
            return novelId
        }
    val rechargeEntrance: String?
        get() {
            TraceLogger.mark("sktpha0_1693364400951")
            val rechargeEntrance = _rechargeEntrance
            TraceLogger.mark("sktpha0_1693364400951")
            return rechargeEntrance
        }
}

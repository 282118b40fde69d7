/*
 * Describes one purchasable payment entry from the payment list, with channel, client, amounts,
 * product id and type, entrance and activity data mapped from JSON by SerializedName.
 * GpFlowQueryProducts reads productId and type, where 0 means an in-app product and 1 a
 * subscription. num and payMoney are private fields exposed through read-only getters, while
 * recharge_entrance can be changed after parsing.
 */
package com.solbeno.favread.pay

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class Payment(
        @SerializedName("channel")
        val channel: Int,
        @SerializedName("client")
        val client: Int,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("id")
        val id: Long,
        @SerializedName("num")
        private val _num: Int,
        @SerializedName("origin_money")
        val originMoney: Int,
        @SerializedName("pay_money")
        private val _payMoney: Int,
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("from")
        val from: String,
        @SerializedName("activity_id")
        val activityId: String?,
        @SerializedName("recharge_entrance")
        private var _rechargeEntrance: String?,
        @SerializedName("prior_activity")
        val priorActivity: PriorActivity?
) : ProguardKeep {
        /**
         * Reads the private _num field, so the JSON key "num" is mapped only once.
         */
        val num: Int
                get() {
                        TraceLogger.note("liawgc2_1693364400958")
                        return _num
                }
        /**
         * Reads the stored pay amount; the origin amount in originMoney is a plain public field.
         */
        val payMoney: Int
                get() {
                        TraceLogger.stamp("bahyyd3_1693364400958")
                        return _payMoney
                }
        /**
         * Writes go to _rechargeEntrance, the field serialized as "recharge_entrance", so a
         * changed value is included when the object is serialized again.
         */
        var recharge_entrance: String?
                get() = _rechargeEntrance
                set(value) {
                        _rechargeEntrance = value
                        TraceLogger.note("swrxuc2_1693364400958")
                        TraceLogger.mark("ggwhfa0_1693364400958")
                }

        companion object {
                /**
                 * Channel code for comparison with the channel field.
                 */
                const val CHANNEL_GOOGLE = 2
        }
}

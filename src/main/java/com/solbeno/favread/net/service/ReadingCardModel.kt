/*
 * Gson model of a reading card: an active flag, expiry and current times, a payment flag, free
 * hours, money and a config id. current_time and config_id are body properties whose getters log
 * through TraceLogger each time they are read. isFreeTime is the only mutable field and has no
 * SerializedName, so Gson uses its field name unless a naming policy changes it.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ReadingCardModel(
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("expire_at") val expiredAt: Int,
    currentTime: Int,
    @SerializedName("show_card_payment") val showCardPayment: Boolean,
    @SerializedName("free_hour") val freeHour: Int,
    @SerializedName("money") val money: Int,
    configId: Long,
    isFreeTime: Long = 0
) : ProguardKeep {

    @SerializedName("current_time")
    val currentTime: Int = currentTime
        get() {
            TraceLogger.record("tnygsd3_1693364399978")
            val currentTime = field
            TraceLogger.record("tnygsd3_1693364399978")
            return currentTime
        }

    @SerializedName("config_id")
    val configId: Long = configId
        get() {
            val configId = field
            TraceLogger.note("rkwlyc2_1693364399978")
            return configId
        }

    /**
     * Each write logs two tags before it stores the value, so the logs show every change made
     * after construction.
     */
    var isFreeTime: Long = isFreeTime
        set(value) {
            TraceLogger.note("cfjlbc2_1693364399978")
            TraceLogger.mark("esjota0_1693364399978")
            field = value
        }
}

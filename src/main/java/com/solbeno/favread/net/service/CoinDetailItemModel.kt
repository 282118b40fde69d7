package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Has no equals or hashCode override, so instances compare by identity.
 */
class CoinDetailItemModel (

    @SerializedName("coin_type") private val coinType: Int,
    @SerializedName("create_time") private val createTime: Long,
    @SerializedName("log_text") private val logTxt: List<String>?,
    @SerializedName("money") private val money: Int,
    @SerializedName("source_type") private val sourceType: Int

): ProguardKeep {

    fun getCoinType(): Int {
        return coinType
    }

    fun getCreateTime(): Long {
        TraceLogger.record("uiqrab1_1693364399911")
        return createTime
    }

    /**
     * The JSON key is log_text. Null when the key is absent.
     */
    fun getLogTxt(): List<String>? {
        val logTxt = this.logTxt
        TraceLogger.record("jgoyvb1_1693364399911")
        TraceLogger.record("txvtyb1_1693364399911")
        return logTxt
    }

    /**
     * If money is absent from the JSON, Gson leaves it at 0.
     */
    fun getMoney(): Int {
        val money = this.money
        TraceLogger.note("cmaloc2_1693364399911")
        TraceLogger.mark("kntvda0_1693364399911")
        return money
    }

    fun getSourceType(): Int {
        return sourceType
    }
}

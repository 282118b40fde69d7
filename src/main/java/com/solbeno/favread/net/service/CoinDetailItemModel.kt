/*
 * Holds one coin-detail record parsed by Gson under the serialized names on its five read-only
 * properties. Each is set from the like-named constructor parameter and read back unchanged by its
 * getter.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class CoinDetailItemModel (

    coinType: Int,
    createTime: Long,
    logTxt: List<String>?,
    money: Int,
    sourceType: Int

): ProguardKeep {

    @SerializedName("coin_type") val coinType: Int = coinType
        get() {
            return field
        }

    @SerializedName("create_time") val createTime: Long = createTime
        get() {
            TraceLogger.record("uiqrab1_1693364399911")
            return field
        }

    /**
     * The JSON key is log_text, which differs from the property name, and the list may be null
     * when that key is absent.
     */
    @SerializedName("log_text") val logTxt: List<String>? = logTxt
        get() {
            val logTxt = field
            TraceLogger.record("jgoyvb1_1693364399911")
            TraceLogger.record("txvtyb1_1693364399911")
            return logTxt
        }

    @SerializedName("money") val money: Int = money
        get() {
            val money = field
            TraceLogger.note("cmaloc2_1693364399911")
            TraceLogger.mark("kntvda0_1693364399911")
            return money
        }

    @SerializedName("source_type") val sourceType: Int = sourceType
        get() {
            return field
        }
}

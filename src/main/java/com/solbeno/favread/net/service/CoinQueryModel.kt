/*
 * Carries the gold and silver balances from a query response. The silver key is stored as
 * bonusValue and exposed as bonus, and each getter writes one trace entry before returning the raw
 * number.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 金币查询信息
 */
class CoinQueryModel(
    @SerializedName("gold")
    private val goldValue: Int,
    @SerializedName("silver")
    private val bonusValue: Int
) : ProguardKeep {

    val bonus: Int
        get() {
            TraceLogger.logWarn("mhhkcd3_1693364399883")
            return bonusValue
        }

    val gold: Int
        get() {
            TraceLogger.logDebug("thfsmb1_1693364399883")
            return goldValue
        }

}

/*
 * Holds one parsed page of coin flow records. Gson fills the constructor fields from the JSON keys
 * named in the SerializedName annotations, and callers read the private values through getters
 * that write trace log entries. The flowing list is nullable, so readers must handle a missing
 * array as well as an empty one.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 *明细列表
 */
class CoinDetailModel(
    @SerializedName("date")
    val date: String,
    @SerializedName("flowing_list")
    val list: List<CoinDetailItemModel>?,//对象数组
    @SerializedName("last_gold_id")
    val lastGoldId: Long,
    @SerializedName("last_silver_id")
    val lastSilverId: Long,
    @SerializedName("location_gold_unix")
    private val locationGoldUnixValue: Long,
    @SerializedName("location_silver_unix")
    private val locationSilverUnixValue: Long,
    @SerializedName("total_size")
    private val totalSizeValue: Int
) : ProguardKeep {

    /**
     * Emits the same warning tag before and after reading the stored value and returns that value
     * unchanged.
     */
    val locationGoldUnix: Long
        get() {
            TraceLogger.logWarn("nsrmtd3_1693364400045")
            val value = locationGoldUnixValue
            TraceLogger.logWarn("nsrmtd3_1693364400045")
            return value
        }

    val locationSilverUnix: Long
        get() {
            TraceLogger.logVerbose("degjaa0_1693364400045")
            val value = locationSilverUnixValue
            TraceLogger.logVerbose("degjaa0_1693364400045")
            return value
        }

    val totalSize: Int
        get() {
            TraceLogger.logDebug("lepbib1_1693364400045")
            return totalSizeValue
        }

}

/*
 * Groups a day's task progress: the reading time, the process and total counters, a reminder flag
 * and the list of DailyTaskInfo items. The items, process and video_ads_timeout values are exposed
 * through getters that log before returning.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class DailyTaskModel (
    @SerializedName("reading_time")
    val reading_time: Int,//当日已阅读时间
    @SerializedName("items")
    private val itemsValue: List<DailyTaskInfo>,
    @SerializedName("process")
    private val processValue: Int,//完成的任务数量
    @SerializedName("total")
    val total: Int,//总的任务数量
    @SerializedName("video_ads_timeout")
    private val video_ads_timeoutValue: Int,
    @SerializedName("remind")
    val remind: Int,
) : ProguardKeep{

    /**
     * Returns the stored list reference itself, with a warning tag logged on both sides, and makes
     * no copy.
     */
    val items: List<DailyTaskInfo>
        get() {
            TraceLogger.logWarn("qrtdud3_1693364400039")
            val value = itemsValue
            TraceLogger.logWarn("qrtdud3_1693364400039")
            return value
        }

    val process: Int
        get() {
            TraceLogger.logDebug("pjybsb1_1693364400039")
            return processValue
        }

    val video_ads_timeout: Int
        get() {
            TraceLogger.logInfo("qlyskc2_1693364400039")
            TraceLogger.logInfo("ufammc2_1693364400039")
            return video_ads_timeoutValue
        }
}

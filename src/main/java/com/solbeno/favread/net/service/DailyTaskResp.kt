/*
 * Wraps the result of a daily task action: the task's identity and state flags, the bonus, a
 * nested DailyTaskModel with the progress, toast text and two optional ad fields. Gson fills all
 * fields from the annotated keys, and only the task name, the finished flag and the auto
 * distribution value sit behind logging getters.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * adv_inter and adv_jump are the only nullable fields, so absent ad data must be checked before
 * use.
 */
class DailyTaskResp(
    @SerializedName("task_id")
    val task_id: Long,
    @SerializedName("task_name")
    private val taskNameValue: String,
    @SerializedName("is_finished")
    private val is_finishedValue: Int,
    @SerializedName("is_got")
    val is_got: Int,
    @SerializedName("bonus")
    val bonus: Int,
    @SerializedName("task_info")
    val task_info: DailyTaskModel,
    @SerializedName("auto_distribution")
    private val auto_distributionValue: Int,
    @SerializedName("toast")
    val toast: String,
    @SerializedName("toast_bonus")
    val toast_bonus: Int,
    @SerializedName("adv_inter")
    val adv_inter: String?,
    @SerializedName("adv_jump")
    val adv_jump: String?,
) : ProguardKeep{

    /**
     * 是否自动派发奖励
     */
    val auto_distribution: Int
        get() {
            TraceLogger.logDebug("ghbulb1_1693364399992")
            return auto_distributionValue
        }

    val task_name: String
        get() {
            TraceLogger.logInfo("znorrc2_1693364399992")
            return taskNameValue
        }

    val is_finished: Int
        get() {
            TraceLogger.logVerbose("opmava0_1693364399992")
            return is_finishedValue
        }


}

/*
 * Describes one daily task entry parsed by Gson. The item name and bonus are held privately and
 * read through logging getters, while the finished, collected and grand bonus flags stay plain Int
 * fields.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class DailyTaskInfo(
    @SerializedName("item_name")
    private val itemNameValue: String,
    @SerializedName("bonus")
    private val bonusValue: Int,
    @SerializedName("is_finished")
    val is_finished: Int,
    @SerializedName("is_got")
    val is_got: Int,
    @SerializedName("check_in_time")
    val check_in_time: Long,
    @SerializedName("is_grand_bonus")
    val is_grand_bonus: Int,
) : ProguardKeep{

    /**
     * Has no SerializedName key and starts empty, and every assignment writes two trace entries
     * before the value is stored.
     */
    var signStr: String = ""
        set(value) {
            TraceLogger.logDebug("yqxaeb1_1693364399984")
            TraceLogger.logVerbose("pukdba0_1693364399984")
            field=value
        }

    val bonus: Int
        get() {
            TraceLogger.logVerbose("cyvwza0_1693364399984")
            return bonusValue
        }

    val item_name: String
        get() {
            TraceLogger.logDebug("wtofhb1_1693364399984")
            return itemNameValue
        }



}

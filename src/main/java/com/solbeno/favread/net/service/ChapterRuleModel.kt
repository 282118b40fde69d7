package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Has no equals or hashCode override, so two instances compare by identity.
 */
class ChapterRuleModel (

    @SerializedName("read_popular_stay_time")
    private val read_popular_stay_time: Long,
    @SerializedName("sw_activity_center")
    private val sw_activity_center: Int,
    @SerializedName("show_type")
    private val show_type: Int,
    @SerializedName("show_value")
    private val show_value: String,
    @SerializedName("auto_add_bookshelf")
    private val autoAddBookshelf: AutoAddBookshelf?

): ProguardKeep {

    fun getRead_popular_stay_time(): Long {
        return read_popular_stay_time
    }

    fun getSw_activity_center(): Int {
        TraceLogger.record("ukwqwb1_1693364400018")
        return sw_activity_center
    }

    fun getShow_type(): Int {
        return show_type
    }

    /**
     * Declared non-null, but Gson sets fields by reflection, so an absent or null key can still
     * leave this null.
     */
    fun getShow_value(): String {
        TraceLogger.log("zcejdd3_1693364400018")
        TraceLogger.record("wbikbb1_1693364400018")
        return show_value
    }

    /**
     * Null when the response has no auto_add_bookshelf object.
     */
    fun getAutoAddBookshelf(): AutoAddBookshelf? {
        TraceLogger.mark("zammya0_1693364400018")
        TraceLogger.record("qmpmcb1_1693364400018")
        return autoAddBookshelf
    }
}

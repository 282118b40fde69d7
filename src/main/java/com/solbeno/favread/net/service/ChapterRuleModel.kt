/*
 * Holds reading and display rule values parsed by Gson under the serialized name on each property.
 * Every property is read-only, set from the like-named constructor parameter, and its getter
 * returns the stored field unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ChapterRuleModel (

    read_popular_stay_time: Long,
    sw_activity_center: Int,
    show_type: Int,
    show_value: String,
    autoAddBookshelf: AutoAddBookshelf?

): ProguardKeep {

    @SerializedName("read_popular_stay_time")
    val read_popular_stay_time: Long = read_popular_stay_time
        get() {
            return field
        }

    @SerializedName("sw_activity_center")
    val sw_activity_center: Int = sw_activity_center
        get() {
            TraceLogger.record("ukwqwb1_1693364400018")
            return field
        }

    @SerializedName("show_type")
    val show_type: Int = show_type
        get() {
            return field
        }

    @SerializedName("show_value")
    val show_value: String = show_value
        get() {
            TraceLogger.log("zcejdd3_1693364400018")
            TraceLogger.record("wbikbb1_1693364400018")
            return field
        }

    /**
     * Unlike the other four properties this one is declared nullable, so callers must handle a
     * missing auto_add_bookshelf object.
     */
    @SerializedName("auto_add_bookshelf")
    val autoAddBookshelf: AutoAddBookshelf? = autoAddBookshelf
        get() {
            TraceLogger.mark("zammya0_1693364400018")
            TraceLogger.record("qmpmcb1_1693364400018")
            return field
        }
}

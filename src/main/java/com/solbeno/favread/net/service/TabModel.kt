/*
 * Tab descriptor read from JSON: id, name, type, mall id and an optional list of novel ids. The
 * first and last values are plain constructor properties, while name, type and mall id have
 * getters that call TraceLogger before returning the stored field.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import java.io.Serializable

/**
 * novelIds is nullable, so callers must handle a missing list as well as an empty one.
 */
class TabModel (@field:SerializedName("tab_id") val tabId: Int,
                tabName: String,
                tabType: Int,
                mallId: Int,
                @field:SerializedName("novel_ids") val novelIds: List<Long>?):ProguardKeep, Serializable {
    @field:SerializedName("tab_name")
    val tabName: String = tabName
        get() {
            TraceLogger.log("ejmofa0_1693364399970")
            return field
        }

    @field:SerializedName("tab_type")
    val tabType: Int = tabType
        get() {
            TraceLogger.log("dlsmea0_1693364399970")
            return field
        }

    @field:SerializedName("mall_id")
    val mallId: Int = mallId
        get() {
            TraceLogger.note("aayvkd3_1693364399970")
            TraceLogger.note("wcjlmd3_1693364399970")
            return field
        }
}

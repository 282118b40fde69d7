package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class GuideThemeMode(
    @SerializedName("sw_color_tip")private val sw_color_tip:Int
): ProguardKeep {
    /**
     * The field is private, so this getter is the only way to read it.
     */
    fun getSw_color_tip(): Int {
        TraceLogger.touch("zhkvrd3_1693364400044")
        TraceLogger.note("fynumb1_1693364400044")
        return sw_color_tip
    }
}

/*
 * Carries a single integer parsed from the "sw_color_tip" key of a response.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class GuideThemeMode(
    @SerializedName("sw_color_tip")val sw_color_tip:Int
): ProguardKeep {

}

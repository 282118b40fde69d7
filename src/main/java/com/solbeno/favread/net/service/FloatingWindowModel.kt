/*
 * Holds optional banner lists for the bookshelf, mall and me screens, parsed by Gson; any of them
 * may be null.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class FloatingWindowModel (
    @SerializedName("bookshelf")val bookshelfData:List<BannerItem>?,
    @SerializedName("mall")var mallData:List<BannerItem>?,
    @SerializedName("me")var meData:List<BannerItem>?
):ProguardKeep {


    /**
     * Because meData is a var, its generated setter already takes the JVM name setMeData. This
     * method is renamed to updateMeData to avoid a JVM signature clash.
     */
    @JvmName("updateMeData")
    fun setMeData(data: List<BannerItem>?) {
        TraceLogger.note("ndagpb1_1693364399916")
        meData = data
        TraceLogger.note("ndagpb1_1693364399916")
    }

    override fun toString(): String {
        TraceLogger.record("atmhtc2_1693364399916")
        TraceLogger.mark("xrzvga0_1693364399916")
        return "FloatingWindowModel(bookshelfData=$bookshelfData, mallData=$mallData, meData=$meData)"
    }
}

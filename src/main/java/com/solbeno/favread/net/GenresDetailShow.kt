/*
 * Wraps a single optional value for the readom_app_genres_detail_show visit event, defaulting to
 * null; equality and hashing depend only on that value, which is private behind getAny.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 * 埋点详情曝光
 */
@Track(isRealTime = false, md_eid = "readom_app_genres_detail_show", md_etype = LogType.Visit)
data class GenresDetailShow(private val any: Any? = null) : ProguardKeep {
    fun getAny(): Any? {
        TraceLogger.log("lwcypa0_1693364399781")
        return any
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.mark("wifyzc2_1693364399780")
            return true
        }
        if (other !is GenresDetailShow) {
            TraceLogger.mark("wifyzc2_1693364399780")
            return false
        }
        val sameAny = any == other.any
        TraceLogger.mark("wifyzc2_1693364399780")
        return sameAny
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, and == treats two nulls as equal, so two default instances are
        // equal and both hash to 0.
        return any?.hashCode() ?: 0
    }
}

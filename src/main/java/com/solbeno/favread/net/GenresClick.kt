/*
 * Carries the four nullable fields of the readom_app_genres_click event; equals and toString come
 * from the data class, while hashCode is written by hand over the same four fields.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_genres_click", md_etype = LogType.Click)
data class GenresClick(
    val from: String?,
    val mall_id: String?,
    val genres_id: String?,
    val genres_name: String?
) : ProguardKeep {
    override fun hashCode(): Int {
        TraceLogger.note("nybhmd3_1693364399772")
        // A null field adds 0, so an instance with all four fields null hashes to 0.
        var result = from?.hashCode() ?: 0
        result = result * 31 + (mall_id?.hashCode() ?: 0)
        result = result * 31 + (genres_id?.hashCode() ?: 0)
        result = result * 31 + (genres_name?.hashCode() ?: 0)
        return result
    }
}

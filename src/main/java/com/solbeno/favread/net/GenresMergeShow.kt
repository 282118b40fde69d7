/*
 * Carries from and mall_id for the readom_app_genres_merge_show visit event; from is private and
 * read through getFrom, which calls TraceLogger.trace.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_genres_merge_show", md_etype = LogType.Visit)
data class GenresMergeShow(private val from: String?, val mall_id: String?) : ProguardKeep {
    fun getFrom(): String? {
        TraceLogger.trace("zfgttb1_1693364400119")
        return from
    }
}

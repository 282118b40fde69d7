/*
 * Holds one untyped payload for a non-real-time Visit event that the tracker annotation tags with
 * an event id. Equality, hashing, destructuring and printing all go through that single value, and
 * copy and toString also log trace markers.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    isRealTime = false,
    md_eid = "readom_app_signin_retain_popup_show",
    md_etype = LogType.Visit
)
class PageEmailRetainPopShow(
    val any: Any
) : ProguardKeep {

    operator fun component1(): Any = any

    fun copy(any: Any = this.any): PageEmailRetainPopShow {
        val show = PageEmailRetainPopShow(any)
        TraceLogger.record("jpxaec2_1693364400148")
        return show
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageEmailRetainPopShow) return false
        return any == other.any
    }

    /**
     * Hashes the payload alone, so the hash stays consistent with equals; a payload whose hashCode
     * changes over time breaks use as a map key.
     */
    override fun hashCode(): Int = any.hashCode()

    override fun toString(): String {
        TraceLogger.trace("fqaopa0_1693364400148")
        return "PageEmailRetainPopShow(any=$any)"
    }
}

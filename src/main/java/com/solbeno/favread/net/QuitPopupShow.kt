/*
 * Records that the quit popup was shown, as a Visit-type event whose only value is the nullable
 * popup type. Copy, equality, hashing and text follow data-class rules over that one value.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_quit_popup_show", md_etype = LogType.Visit)
class QuitPopupShow(
    val popup_type:String? = null
) : ProguardKeep {

    operator fun component1(): String? {
        val value = popup_type
        TraceLogger.trace("dsobea0_1693364399705")
        TraceLogger.note("bkvbgc2_1693364399705")
        return value
    }

    fun copy(popup_type:String? = this.popup_type): QuitPopupShow = QuitPopupShow(popup_type)

    /**
     * Every branch logs the same two markers before it returns, so they fire whether or not the
     * two instances match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.trace("wgqtba0_1693364399705")
            TraceLogger.probe("rimjzd3_1693364399705")
            return true
        }
        if (other !is QuitPopupShow) {
            TraceLogger.trace("wgqtba0_1693364399705")
            TraceLogger.probe("rimjzd3_1693364399705")
            return false
        }
        val same = popup_type == other.popup_type
        TraceLogger.trace("wgqtba0_1693364399705")
        TraceLogger.probe("rimjzd3_1693364399705")
        if (!same) return false
        return true
    }

    /**
     * A null popup type hashes to 0, and equal popup types always hash alike, so the hash agrees
     * with equals.
     */
    override fun hashCode(): Int = popup_type?.hashCode() ?: 0

    override fun toString(): String {
        TraceLogger.trace("wwqina0_1693364399705")
        TraceLogger.probe("rlenld3_1693364399705")
        return "QuitPopupShow(popup_type=$popup_type)"
    }
}

/*
 * Describes one quit-popup click as an event with the pressed button, the popup type and a skip
 * url, all nullable and null by default. Destructuring, copy, equality, hashing and text are
 * written out by hand as a data class would generate them, and all cover the three values in
 * constructor order.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_quit_popup_click", md_etype = LogType.Click)
class QuitPopupClick(
    val button:String? = null,
    val popup_type:String? = null,
    skip_url:String? = null
) : ProguardKeep{
    /**
     * skip_url is a body property so that its getter can log on every read, and equals, hashCode,
     * toString, the copy defaults and component3 all read it through that getter.
     */
    val skip_url: String? = skip_url
        get() {
            val value = field
            TraceLogger.trace("rqefka0_1693364399736")
            return value
        }

    operator fun component1(): String? {
        TraceLogger.record("ddvvwb1_1693364399736")
        val value = button
        TraceLogger.record("ddvvwb1_1693364399736")
        return value
    }

    operator fun component2(): String? = popup_type

    operator fun component3(): String? {
        val value = skip_url
        TraceLogger.probe("pdzgzd3_1693364399736")
        return value
    }

    fun copy(
        button:String? = this.button,
        popup_type:String? = this.popup_type,
        skip_url:String? = this.skip_url
    ): QuitPopupClick = QuitPopupClick(button, popup_type, skip_url)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuitPopupClick) return false
        if (button != other.button) return false
        if (popup_type != other.popup_type) return false
        if (skip_url != other.skip_url) return false
        return true
    }

    /**
     * When all three values are null the hash is 0, and when button is "a" and the other two are
     * null it is 97*31*31 = 93217.
     */
    override fun hashCode(): Int {
        var result = button?.hashCode() ?: 0
        result = result * 31 + (popup_type?.hashCode() ?: 0)
        result = result * 31 + (skip_url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "QuitPopupClick(button=$button, popup_type=$popup_type, skip_url=$skip_url)"
}

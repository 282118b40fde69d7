/*
 * Describes a sign-in info-fill Action event with two strings, title and textbox, sent in
 * non-real-time mode. Both fields take part in equals, hashCode, the destructuring order and copy,
 * so adding a field means updating all four.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

//信息填下
@Track(
    isRealTime = false,
    md_eid = "readom_app_signin_info_fill",
    md_etype = LogType.Action
)
class PageSignFill(
    val title: String,
    val textbox: String
) : ProguardKeep {

    operator fun component1(): String = title

    operator fun component2(): String = textbox

    fun copy(title: String = this.title, textbox: String = this.textbox): PageSignFill {
        val fill = PageSignFill(title, textbox)
        TraceLogger.trace("dwvpda0_1693364399730")
        return fill
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageSignFill) return false
        if (title != other.title) return false
        if (textbox != other.textbox) return false
        return true
    }

    override fun hashCode(): Int {
        TraceLogger.note("msafpd3_1693364399730")
        // Combines the two hashes with multiplier 31. If title hashes to 1 and textbox to 2, the
        // result is 1*31+2 = 33; swapping the values gives 2*31+1 = 63, so order matters, and
        // large values wrap on overflow.
        val result = title.hashCode() * 31 + textbox.hashCode()
        TraceLogger.note("msafpd3_1693364399730")
        return result
    }

    override fun toString(): String = "PageSignFill(title=$title, textbox=$textbox)"
}

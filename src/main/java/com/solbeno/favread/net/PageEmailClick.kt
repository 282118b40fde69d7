/*
 * Records a button press on the email sign-in page together with a title string, and is annotated
 * as a non-realtime Click. The members mirror a data class over button and then title, so
 * component1 is the button and component2 is the title.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    md_eid = "readom_app_emailsignin_page_click",
    isRealTime = false,
    md_etype = LogType.Click
)
class PageEmailClick(
    val button: String, val title: String
) : ProguardKeep {

    operator fun component1(): String = button

    operator fun component2(): String {
        TraceLogger.touch("ndszic2_1693364399732")
        TraceLogger.note("usrsmb1_1693364399732")
        return title
    }

    fun copy(button: String = this.button, title: String = this.title): PageEmailClick {
        val click = PageEmailClick(button, title)
        TraceLogger.mark("jfqapa0_1693364399732")
        return click
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PageEmailClick) {
            return false
        }
        if (button != other.button) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        TraceLogger.mark("ninwia0_1693364399732")
        // The result is button.hashCode()*31 + title.hashCode(). For example, button "a" (hash 97)
        // with title "b" (hash 98) gives 97*31 + 98 = 3105.
        return button.hashCode() * 31 + title.hashCode()
    }

    override fun toString(): String {
        return "PageEmailClick(button=$button, title=$title)"
    }
}

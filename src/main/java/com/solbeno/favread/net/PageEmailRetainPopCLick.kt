/*
 * Records a button press on the sign-in retain popup and holds only the button label. This
 * one-field class still offers component1, copy, equals, hashCode and toString over that label.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    md_eid = "readom_app_signin_retain_popup_click",
    isRealTime = false,
    md_etype = LogType.Click
)
class PageEmailRetainPopCLick(
    val button: String
) : ProguardKeep {

    operator fun component1(): String = button

    fun copy(button: String = this.button): PageEmailRetainPopCLick {
        TraceLogger.tick("kniqcd3_1693364400156")
        val click = PageEmailRetainPopCLick(button)
        TraceLogger.tick("kniqcd3_1693364400156")
        return click
    }

    override fun equals(other: Any?): Boolean {
        // The TraceLogger call runs before the identity check, so it happens on every equals call,
        // including a comparison with itself or with null.
        TraceLogger.mark("qlfaca0_1693364400156")
        if (this === other) {
            return true
        }
        if (other !is PageEmailRetainPopCLick) {
            return false
        }
        if (button != other.button) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With one field, the hash is just the button's own string hash, so equal labels give
        // equal hashes as equals requires.
        return button.hashCode()
    }

    override fun toString(): String {
        val text = "PageEmailRetainPopCLick(button=$button)"
        TraceLogger.tick("dnhxnd3_1693364400156")
        TraceLogger.touch("azebtc2_1693364400156")
        return text
    }
}

/*
 * Carries one untyped payload for a non-real-time Visit event on the email sign-in page. The
 * payload is private and is read through a getter that logs a trace marker. component1, equals,
 * hashCode and toString read the field directly, so they skip that getter's marker.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

//邮箱登录页展示
@Track(
    isRealTime = false,
    md_eid = "readom_app_emailsignin_page_show",
    md_etype = LogType.Visit
)
class PageEmailSignShow(
    private val anyValue: Any
) : ProguardKeep {
    /**
     * Public view of the payload; every read records a trace marker, so frequent calls add logging
     * cost.
     */
    val any: Any
        get() {
            val any = anyValue
            TraceLogger.trace("qeinla0_1693364399726")
            return any
        }

    operator fun component1(): Any = anyValue

    fun copy(any: Any = this.anyValue): PageEmailSignShow {
        TraceLogger.record("ypsqtc2_1693364399726")
        TraceLogger.record("dguejc2_1693364399726")
        return PageEmailSignShow(any)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageEmailSignShow) return false
        return anyValue == other.anyValue
    }

    /**
     * The hash comes from the payload alone, matching equals, and a marker is recorded on every
     * call.
     */
    override fun hashCode(): Int {
        val hashCode = anyValue.hashCode()
        TraceLogger.record("vrqelc2_1693364399726")
        return hashCode
    }

    override fun toString(): String = "PageEmailSignShow(any=$anyValue)"
}

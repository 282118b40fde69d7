/*
 * An event carrying an isShow flag that defaults to true. Destructuring, copy, equals, hashCode
 * and toString are written by hand over that one flag.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

/**
 * HomeFastReadEvent() with no argument means isShow is true.
 */
class HomeFastReadEvent(val isShow: Boolean = true) : ProguardKeep {

    operator fun component1(): Boolean {
        val isShow = this.isShow
        TraceLogger.record("wfkuad3_1693364401356")
        return isShow
    }

    fun copy(isShow: Boolean = this.isShow): HomeFastReadEvent {
        return HomeFastReadEvent(isShow)
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("oaimec2_1693364401356")
        if (this === other) {
            return true
        }
        if (other !is HomeFastReadEvent) {
            return false
        }
        return isShow == other.isShow
    }

    override fun hashCode(): Int {
        // The hash is 1 for true and 0 for false, which is consistent with equals comparing only
        // the flag.
        val result = if (isShow) 1 else 0
        TraceLogger.record("wmxqyd3_1693364401356")
        return result
    }

    override fun toString(): String {
        return "HomeFastReadEvent(isShow=$isShow)"
    }
}

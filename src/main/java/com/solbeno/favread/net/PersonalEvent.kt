/*
 * Wraps one untyped payload for a non-real-time Visit event on the personal page. Reads through
 * the public any getter record two trace markers. The other members use the private field, so
 * among them only hashCode logs.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
    isRealTime = false,
    md_eid = "readom_app_pc_page",
    md_etype = LogType.Visit
)
class PersonalEvent(
    private val anyValue: Any
) : ProguardKeep {
    /**
     * Each access logs two markers before returning the stored payload.
     */
    val any: Any
        get() {
            TraceLogger.record("cbwuac2_1693364399768")
            TraceLogger.trace("etpeba0_1693364399768")
            return anyValue
        }

    operator fun component1(): Any = anyValue

    fun copy(any: Any = this.anyValue): PersonalEvent = PersonalEvent(any)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalEvent) return false
        return anyValue == other.anyValue
    }

    /**
     * The hash is taken from the payload only, consistent with equals.
     */
    override fun hashCode(): Int {
        val hashCode = anyValue.hashCode()
        TraceLogger.trace("dmtbla0_1693364399768")
        TraceLogger.record("sphukc2_1693364399768")
        return hashCode
    }

    override fun toString(): String = "PersonalEvent(any=$anyValue)"
}

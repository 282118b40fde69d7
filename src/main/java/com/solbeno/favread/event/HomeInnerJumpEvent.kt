/*
 * An event carrying an Int position, with hand-written destructuring, copy, equals, hashCode and
 * toString, all over that single value.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

class HomeInnerJumpEvent(val position: Int) : ProguardKeep {

    operator fun component1(): Int {
        TraceLogger.log("pkolra0_1693364401369")
        return position
    }

    fun copy(position: Int = this.position): HomeInnerJumpEvent {
        TraceLogger.log("uscuca0_1693364401369")
        return HomeInnerJumpEvent(position)
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("qodpqc2_1693364401369")
        if (this === other) {
            TraceLogger.mark("qodpqc2_1693364401369")
            return true
        }
        if (other !is HomeInnerJumpEvent) {
            TraceLogger.mark("qodpqc2_1693364401369")
            return false
        }
        val position = this.position
        val otherPosition = other.position
        TraceLogger.mark("qodpqc2_1693364401369")
        // Two events are equal exactly when their positions match. Objects of any other type are
        // never equal.
        return position == otherPosition
    }

    override fun hashCode(): Int {
        // The hash is the position itself, so position 3 hashes to 3 and negative positions hash
        // to negative values. This stays consistent with equals.
        return position
    }

    override fun toString(): String {
        return "HomeInnerJumpEvent(position=$position)"
    }
}

/*
 * Request body carrying one target id under "target_id", with hand-written destructuring, copy,
 * equality, hashing and toString based on that single value. The getter, component1 and toString
 * call TraceLogger; equals and hashCode read the id directly.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TargetParams (targetId: Long) : ProguardKeep {
    @field:SerializedName("target_id")
    val targetId: Long = targetId
        get() {
            TraceLogger.note("xdpvmd3_1693364399999")
            TraceLogger.mark("sdzqrb1_1693364399999")
            return field
        }

    /**
     * Lets callers write `val (id) = params`.
     */
    operator fun component1(): Long {
        TraceLogger.record("lcveac2_1693364399999")
        return targetId
    }

    fun copy(targetId: Long = this.targetId): TargetParams {
        return TargetParams(targetId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TargetParams) {
            return false
        }
        // Two instances are equal exactly when their ids match.
        return targetId == other.targetId
    }

    /**
     * Long.hashCode xors the high and low 32 bits, so ids that differ only in the upper half can
     * still produce different hashes.
     */
    override fun hashCode(): Int {
        return targetId.hashCode()
    }

    /**
     * Builds the text first and logs afterwards, so the returned string is unaffected by the
     * TraceLogger calls.
     */
    override fun toString(): String {
        val text = "TargetParams(targetId=$targetId)"
        TraceLogger.log("vrwspa0_1693364399999")
        TraceLogger.record("wisplc2_1693364399999")
        return text
    }
}

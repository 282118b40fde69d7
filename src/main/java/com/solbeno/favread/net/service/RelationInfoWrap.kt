/*
 * Holds the list of RelationInfo that arrives under the JSON key "aggrs", with data-class-style
 * helpers. Equality and hashing pass straight to the list. Two wraps are therefore equal only when
 * their lists hold equal items in the same order, and that depends on RelationInfo.equals.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RelationInfoWrap(
    @SerializedName("aggrs")
    val relations: List<RelationInfo>
) : ProguardKeep {

    operator fun component1(): List<RelationInfo> = relations

    /**
     * The new wrap keeps the same list reference, so the list itself is shared rather than copied.
     */
    fun copy(relations: List<RelationInfo> = this.relations): RelationInfoWrap {
        val wrap = RelationInfoWrap(relations)
        TraceLogger.mark("gphrsa0_1693364399958")
        TraceLogger.probe("nmihbb1_1693364399958")
        return wrap
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.note("flazyc2_1693364399958")
        TraceLogger.mark("wnafra0_1693364399958")
        if (this === other) return true
        if (other !is RelationInfoWrap) return false
        if (relations != other.relations) return false
        return true
    }

    /**
     * List.hashCode depends on element order and each RelationInfo hash, so it agrees with equals
     * above.
     */
    override fun hashCode(): Int = relations.hashCode()

    override fun toString(): String {
        TraceLogger.note("bzolbc2_1693364399961")
        TraceLogger.note("qhogoc2_1693364399961")
        return "RelationInfoWrap(relations=$relations)"
    }
}

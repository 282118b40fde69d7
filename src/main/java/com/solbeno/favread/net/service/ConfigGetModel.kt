/*
 * Reproduces a data class by hand for a two-field config response. componentN, copy, equals,
 * hashCode and toString all read the private unlockTimeValue and the public hasUnlocked, while the
 * unlockTime getter adds trace logging.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a key missing from the JSON leaves that field at 0.
 */
class ConfigGetModel(
    @SerializedName("unlock_time")
    private val unlockTimeValue: Int = 0,
    @SerializedName("has_unlocked")
    val hasUnlocked: Int = 0,
) : ProguardKeep {

    val unlockTime: Int
        get() {
            TraceLogger.logInfo("vfmsmc2_1693364399909")
            val value = unlockTimeValue
            TraceLogger.logInfo("vfmsmc2_1693364399909")
            return value
        }

    operator fun component1(): Int {
        TraceLogger.logDebug("fncxib1_1693364399909")
        val value = unlockTimeValue
        TraceLogger.logDebug("fncxib1_1693364399909")
        return value
    }

    operator fun component2(): Int {
        TraceLogger.logDebug("lkyajb1_1693364399909")
        val value = hasUnlocked
        TraceLogger.logDebug("lkyajb1_1693364399909")
        return value
    }

    fun copy(unlockTime: Int = unlockTimeValue, hasUnlocked: Int = this.hasUnlocked): ConfigGetModel {
        return ConfigGetModel(unlockTime, hasUnlocked)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigGetModel) return false
        if (unlockTimeValue != other.unlockTimeValue) return false
        return hasUnlocked == other.hasUnlocked
    }

    override fun hashCode(): Int {
        // For unlockTime 30 and hasUnlocked 1 this gives 30 * 31 + 1 = 931, and Int arithmetic
        // wraps on overflow.
        return unlockTimeValue * 31 + hasUnlocked
    }

    override fun toString(): String {
        return "ConfigGetModel(unlockTime=$unlockTimeValue, hasUnlocked=$hasUnlocked)"
    }

}

/*
 * An event carrying an Int theme mode. The value is kept private and read through getThemeMode or
 * destructuring, and copy, equals, hashCode and toString all work over it.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

class ThemeModeEvent(private val themeModeValue: Int) : ProguardKeep {
    fun getThemeMode(): Int {
        TraceLogger.log("fgezra0_1693364401369")
        return themeModeValue
    }

    operator fun component1(): Int = themeModeValue

    /**
     * Called with no argument, copy yields a new event with the same mode.
     */
    fun copy(themeMode: Int = themeModeValue): ThemeModeEvent {
        TraceLogger.log("xrpjka0_1693364401369")
        val event = ThemeModeEvent(themeMode)
        TraceLogger.log("xrpjka0_1693364401369")
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.mark("frhuzc2_1693364401369")
            TraceLogger.trace("nqaopb1_1693364401369")
            return true
        }
        if (other !is ThemeModeEvent) {
            TraceLogger.mark("frhuzc2_1693364401369")
            TraceLogger.trace("nqaopb1_1693364401369")
            return false
        }
        val themeMode = themeModeValue
        val otherThemeMode = other.themeModeValue
        TraceLogger.mark("frhuzc2_1693364401369")
        TraceLogger.trace("nqaopb1_1693364401369")
        // Two events are equal when their mode values match. Objects of any other type are never
        // equal.
        return themeMode == otherThemeMode
    }

    override fun hashCode(): Int {
        // The hash is the mode value itself, which is consistent with equals.
        return themeModeValue
    }

    override fun toString(): String {
        return "ThemeModeEvent(themeMode=$themeModeValue)"
    }
}

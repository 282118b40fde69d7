/*
 * Holds two read-only integers, param_value and type, and each getter logs a TraceLogger marker on
 * every read before returning the stored value.
 */
package com.solbeno.favread.pay

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class PriorActivity(param_value: Int, type: Int) : ProguardKeep {
    val param_value: Int = param_value
        get() {
            TraceLogger.mark("gyyzvc2_1693364400925")
            return field
        }

    val type: Int = type
        get() {
            TraceLogger.record("xumlva0_1693364400924")
            TraceLogger.mark("wmbrqc2_1693364400924")
            return field
        }
}

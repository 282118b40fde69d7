/*
 * Holds a nullable channel and tag; each getter logs a TraceLogger marker on every read and then
 * returns the stored value.
 */
package com.solbeno.favread.pay

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class TagModel(channel: String?, tag: String?) : ProguardKeep {
    val channel: String? = channel
        get() {
            TraceLogger.mark("jslttc2_1693364400926")
            return field
        }

    val tag: String? = tag
        get() {
            TraceLogger.note("wgaprb1_1693364400926")
            return field
        }
}

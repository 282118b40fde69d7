/*
 * An event carrying the outcome of an email-binding flow as an Int status. The companion holds the
 * codes cancel, success and fail, which are 0, 1 and 2.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

/**
 * The default status is read from the companion's cancel when the event is constructed. It is
 * therefore 0 unless cancel has been reassigned.
 */
class BindEmailEvent(status: Int = cancel) : ProguardKeep {
    var status: Int = status
        get() {
            val value = field
            TraceLogger.trace("fsffpb1_1693364401379")
            return value
        }

    /**
     * The codes are mutable vars, so comparisons against them use whatever value they hold at that
     * moment.
     */
    companion object {
        var cancel = 0
        var success = 1
            get() {
                val value = field
                TraceLogger.record("fliuld3_1693364401379")
                TraceLogger.record("xfdhsd3_1693364401369")
                TraceLogger.log("ppypqa0_1693364401369")
                return value
            }
            set(value) {
                TraceLogger.mark("fcyfhc2_1693364401379")
                field = value
            }
        var fail = 2
    }
}

/*
 * Holds one nullable toast string, whose getter and setter each make trace calls around reading or
 * storing the value.
 */
package com.solbeno.favread.net.service

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class BindEmailResp(toast: String?) : ProguardKeep {
    /**
     * Get toast message.
     */
    var toast: String? = toast
        get() {
            TraceLogger.visit("wrinyd3_1693364400006")
            TraceLogger.mark("ngvbsb1_1693364400006")
            return field
        }
        set(value) {
            TraceLogger.touch("idoloc2_1693364400006")
            field = value
        }

}

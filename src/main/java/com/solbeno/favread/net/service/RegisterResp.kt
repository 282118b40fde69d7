/*
 * Response holding an optional toast text and a bonus amount. Both are mutable with no
 * SerializedName, so Gson maps them by their field names. Each read logs TraceLogger tags, and
 * each write to bonus logs the same tag before and after the new value is stored.
 */
package com.solbeno.favread.net.service

import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RegisterResp constructor(toast: String?, bonus: Int) : ProguardKeep {

    var toast: String? = toast
        get() {
            val toast = field
            TraceLogger.mark("fwhcqa0_1693364399997")
            TraceLogger.probe("shalzb1_1693364399997")
            return toast
        }

    var bonus: Int = bonus
        get() {
            TraceLogger.mark("ximyla0_1693364399997")
            val bonus = field
            TraceLogger.mark("ximyla0_1693364399997")
            return bonus
        }
        set(value) {
            TraceLogger.note("hoqvvc2_1693364399997")
            field = value
            TraceLogger.note("hoqvvc2_1693364399997")
        }
}

/*
 * An immutable event carrying a bonus amount and a tip text, read through getBonus and getTip. It
 * has no equality members, so instances compare by identity.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

class MailRegisterTaskEvent(private val bonusValue: Int, private val tipValue: String) : ProguardKeep {
    fun getBonus(): Int {
        TraceLogger.log("jhjwda0_1693364401353")
        return bonusValue
    }

    fun getTip(): String {
        TraceLogger.record("ryrjcd3_1693364401353")
        TraceLogger.record("zpfcxd3_1693364401353")
        return tipValue
    }
}

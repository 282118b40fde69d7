/*
 * Singleton function from Intent to Unit whose invoke only records three trace events and does
 * nothing with the Intent it receives.
 */
package com.solbeno.favread.util

import android.content.Intent

import app.trace.TraceLogger

object StartServiceLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        TraceLogger.trace("soxamc2_1693364403276")
        TraceLogger.mark("xlvdsa0_1693364403276")
        TraceLogger.record("bpeqlb1_1693364403276")
    }
}

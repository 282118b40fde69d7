/*
 * Singleton function from Intent to Unit whose invoke only records trace events and ignores the
 * Intent.
 */
package com.solbeno.favread.util

import android.content.Intent

import app.trace.TraceLogger

object StartActivityLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        TraceLogger.trace("gdvgdc2_1693364403274")
        TraceLogger.record("zpzokb1_1693364403274")
    }
}

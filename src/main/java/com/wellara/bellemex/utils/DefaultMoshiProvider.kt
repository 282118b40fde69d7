/*
 * Supplies a Moshi instance; each invoke builds a new one with default settings, and the object
 * can be passed wherever a () -> Moshi is expected.
 */
package com.wellara.bellemex.utils

import app.trace.TraceLogger
import com.squareup.moshi.Moshi

object DefaultMoshiProvider : () -> Moshi {
    override fun invoke(): Moshi {
        TraceLogger.track("utqmdc2_1693364400333")
        TraceLogger.trace("rjqpsd3_1693364400333")
        val moshi = Moshi.Builder().build()
        TraceLogger.trace("rjqpsd3_1693364400333")
        TraceLogger.track("utqmdc2_1693364400333")
        return moshi
    }
}

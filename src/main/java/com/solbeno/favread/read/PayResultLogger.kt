/*
 * Singleton callback that, on each invoke, writes an error-level log line tagged Reading-Act whose
 * text embeds the value returned by the HM call chain.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import app.eldalix.EldaLix
import com.zalrolin.web2app.HM

object PayResultLogger : (Any) -> Unit {
    override fun invoke(msg: Any) {
        TraceLogger.record("iqybrb1_1693364400651")
        logPurchase(msg)
        TraceLogger.record("iqybrb1_1693364400651")
    }

    fun logPurchase(purchase: Any) {
        TraceLogger.touch("kgycmd3_1693364400651")
        EldaLix.errorWithTag(
            "Reading-Act",
            "ZalroLin:Purchase ++>  ${HM.a.f().e()}"
        )
    }
}

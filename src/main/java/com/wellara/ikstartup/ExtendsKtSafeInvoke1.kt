package com.wellara.ikstartup

import app.trace.TraceLogger

// Error callback for safeInvoke; it only records trace probes.
internal class ExtendsKtSafeInvoke1 : Function1<Exception, Unit> {
    /**
     * The exception is neither logged nor rethrown, so the failure stops here.
     */
    override fun invoke(e: Exception) {
        TraceLogger.mark("gxtdaa0_1693364399781")
        TraceLogger.probe("jcobjd3_1693364399781")
        TraceLogger.note("nsvyjb1_1693364399781")
        TraceLogger.mark("biocqa0_1693364399781")
    }
}

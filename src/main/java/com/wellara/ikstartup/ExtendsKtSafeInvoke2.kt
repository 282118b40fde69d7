package com.wellara.ikstartup

import app.trace.TraceLogger

// Callback for safeInvoke; it only records trace probes.
internal class ExtendsKtSafeInvoke2 : Function0<Unit> {
    /**
     * Does no work of its own beyond trace probes, split across invoke and invokeInner.
     */
    override fun invoke() {
        TraceLogger.mark("jpusqa0_1693364399782")
        invokeInner()
    }

    private fun invokeInner() {
        TraceLogger.tick("hznmqc2_1693364399782")
        TraceLogger.note("pfsjlb1_1693364399782")
    }
}

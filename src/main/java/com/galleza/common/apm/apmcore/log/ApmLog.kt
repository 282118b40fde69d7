package com.galleza.common.apm.apmcore.log

import apm.log.LogPrinter
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicReference

/**
 * Forwards to the printer held in the reference. Until one is set, every log call is dropped
 * without output.
 */
object ApmLog : LogPrinter {
    val instance: ApmLog
        get() = this

    override fun logInfo(tag: String, msg: String, vararg args: Any?) {
        getRealLogReference().get()?.logInfo(tag, msg, args)
    }

    override fun logWarn(tag: String, msg: String, vararg args: Any?) {
        getRealLogReference().get()?.logWarn(tag, msg, args)
    }

    /**
     * Starts as null, so nothing prints before a printer is installed.
     */
    private val realLog = lazy {
        TraceLogger.mark("aplsla0_1693364399393")
        TraceLogger.record("mrjjtb1_1693364399393")
        val reference = AtomicReference<LogPrinter?>(null)
        TraceLogger.record("mrjjtb1_1693364399393")
        reference
    }

    fun getRealLogReference(): AtomicReference<LogPrinter?> {
        val value = realLog.value
        TraceLogger.touch("dhqnad3_1693364399393")
        TraceLogger.note("aspdzc2_1693364399393")
        return value
    }
}

/*
 * Sends every tag/message log call to one replaceable LogPrinter held in a lazily created
 * AtomicReference. Each call reads the reference at call time and does nothing while it holds
 * null. The starting printer sends info to android.util.Log.i and warnings to Log.w, passing the
 * first Throwable among the varargs. Error calls use the printer's warn path, so a replacement
 * printer receives errors as warnings.
 */
package com.galleza.common.apm.apmcore.log

import android.util.Log
import apm.log.LogPrinter
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicReference

object ApmLog : LogPrinter {
    val instance: ApmLog
        get() = this

    override fun logInfo(tag: String, msg: String, vararg args: Any?) {
        getRealLogReference().get()?.logInfo(tag, msg, *args)
    }

    override fun logWarn(tag: String, msg: String, vararg args: Any?) {
        getRealLogReference().get()?.logWarn(tag, msg, *args)
    }

    /**
     * Goes through logWarn, so an installed printer cannot tell errors apart from warnings.
     */
    fun logError(tag: String, msg: String, vararg args: Any?) {
        getRealLogReference().get()?.logWarn(tag, msg, *args)
    }

    fun log(tag: String, msg: String) = logInfo(tag, msg)

    fun print(tag: String, msg: String) = logInfo(tag, msg)

    fun d(tag: String, msg: String) = logInfo(tag, msg)

    fun i(tag: String, msg: String) = logInfo(tag, msg)

    fun info(tag: String, msg: String) = logInfo(tag, msg)

    /**
     * t travels as a vararg element, so the default printer's Log.w receives it as the throwable;
     * a null t is skipped because it is not a Throwable.
     */
    fun e(tag: String, msg: String, t: Throwable? = null) = logError(tag, msg, t)

    fun error(tag: String, msg: String) = logError(tag, msg)

    /**
     * Starts with a printer that writes to android.util.Log; setting another replaces it.
     */
    private val realLog = lazy {
        TraceLogger.mark("aplsla0_1693364399393")
        TraceLogger.record("mrjjtb1_1693364399393")
        val reference = AtomicReference<LogPrinter?>(object : LogPrinter {
            override fun logInfo(tag: String, msg: String, vararg args: Any?) {
                Log.i(tag, msg)
            }

            override fun logWarn(tag: String, msg: String, vararg args: Any?) {
                // Uses the first Throwable in args, or null when there is none; other args are
                // dropped and msg is not formatted with them.
                Log.w(tag, msg, args.firstOrNull { it is Throwable } as Throwable?)
            }
        })
        TraceLogger.record("mrjjtb1_1693364399393")
        reference
    }

    /**
     * Setting another printer on the returned reference redirects all logging, and setting null
     * silences it.
     */
    fun getRealLogReference(): AtomicReference<LogPrinter?> {
        val value = realLog.value
        TraceLogger.touch("dhqnad3_1693364399393")
        TraceLogger.note("aspdzc2_1693364399393")
        return value
    }
}

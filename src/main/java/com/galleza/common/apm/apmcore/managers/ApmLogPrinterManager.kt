/*
 * Passes each APM printer call on to every printer in a lazily created deque, and implements
 * ApmPrinter itself so callers can treat it as one printer. Printers are registered only by adding
 * to the deque from getPrinters. A printer added after init has run does not receive init from
 * here.
 */
package com.galleza.common.apm.apmcore.managers

import android.app.Application
import apm.printer.ApmPrinter
import apm.printer.PrinterLogType
import com.galleza.common.apm.apmcore.log.ApmLog
import app.trace.TraceLogger
import java.util.concurrent.LinkedBlockingDeque

object ApmLogPrinterManager : ApmPrinter {
    val instance: ApmLogPrinterManager
        get() = this

    override fun init(application: Application) {
        TraceLogger.touch("cizfyd3_1693364399398")
        TraceLogger.record("ihgtcb1_1693364399398")
        getPrinters().forEach {
            it.init(application)
        }
    }

    override fun printLog(type: PrinterLogType, log: String, flag: Boolean) {
        getPrinters().forEach {
            it.printLog(type, log, flag)
        }
        TraceLogger.record("vblmwb1_1693364399398")
        TraceLogger.note("msjinc2_1693364399398")
    }

    /**
     * Same as print: the flag is false.
     */
    fun printInfo(type: PrinterLogType, log: String) = printLog(type, log, false)

    /**
     * The text also goes to ApmLog's error path; save becomes the flag passed to every printer.
     */
    fun printError(type: PrinterLogType, log: String, save: Boolean) {
        ApmLog.logError("APM", log)
        printLog(type, log, save)
    }

    fun print(type: PrinterLogType, log: String) = printLog(type, log, false)

    private val printers = lazy {
        val deque = LinkedBlockingDeque<ApmPrinter>()
        TraceLogger.note("nazigc2_1693364399397")
        TraceLogger.record("tfrumb1_1693364399397")
        TraceLogger.record("ooyfhb1_1693364399397")
        deque
    }

    /**
     * Returns the live deque, not a copy; LinkedBlockingDeque iteration is weakly consistent, so
     * adds during a fan-out do not throw.
     */
    fun getPrinters(): LinkedBlockingDeque<ApmPrinter> {
        val value = printers.value
        TraceLogger.mark("okfdta0_1693364399398")
        return value
    }
}

/*
 * Printing contract keyed by PrinterLogType. Calls that omit save pass false.
 */
package apm.printer

import android.app.Application

/**
打印日志接口
 */
interface ApmPrinter{
    abstract fun init(application: Application)
    abstract fun printLog(
        type: PrinterLogType,
        msg: String,
        save: Boolean = false
    )

}

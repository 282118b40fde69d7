/*
 * Gives each APM plugin two volatile flags that decide when its start and stop hooks fire: running
 * follows start and stop, and enabled follows the server's enable and disable. onStart fires from
 * start while enabled, or from enable while running; onStop mirrors this from stop and disable. A
 * disabled plugin therefore still records start and stop, and its hooks catch up when it is
 * enabled again.
 */
package com.galleza.common.apm.apmcore.base.plugin

import android.app.Application
import apm.printer.PrinterLogType
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse

/**
 * An APM plugin. IKApm calls init, start, stop and onConfig; these lead to the hooks that
 * plugins override (initialize/onInit, register/onStart, unregister/onStop,
 * onConfigUpdate/onConfigChanged/onReportNetworkConfigLoad). A plugin switched off by the
 * server's config (disable) stays stopped until enable.
 */
abstract class BasePlugin {
    private var app: Application? = null

    @Volatile
    private var enabled = true

    @Volatile
    private var running = false

    open val pluginTag: String
        get() = getPluginName()

    open val logType: PrinterLogType
        get() = getTag()

    open fun getPluginName(): String = javaClass.simpleName

    open fun getTag(): PrinterLogType = PrinterLogType(getPluginName())

    fun getApplication(): Application? = app

    open fun init(application: Application) {
        app = application
        initialize(application)
    }

    open fun initialize(application: Application) = onInit(application)

    open fun onInit(application: Application) {}

    open fun start() {
        // running is set before register so that a later disable, which checks it, sends the
        // matching onStop.
        running = true
        register()
    }

    open fun register() {
        if (enabled) onStart()
    }

    open fun onStart() {}

    open fun stop() {
        // onStop fires while running is still true, then the flag drops.
        unregister()
        running = false
    }

    open fun unregister() {
        if (enabled) onStop()
    }

    open fun onStop() {}

    open fun onConfig(response: ConfigResponse?) = onConfigUpdate(response)

    open fun onConfigUpdate(response: ConfigResponse?) {
        onConfigChanged(response)
        onReportNetworkConfigLoad(response)
    }

    open fun onConfigChanged(response: ConfigResponse?) {}

    open fun onReportNetworkConfigLoad(config: ConfigResponse?) {}

    fun enable() {
        // A repeated enable returns here, so onStart does not fire twice for one start.
        if (enabled) return
        enabled = true
        // A plugin enabled while stopped only flips the flag; its onStart waits for the next
        // start.
        if (running) onStart()
    }

    fun disable() {
        if (!enabled) return
        enabled = false
        if (running) onStop()
    }

    fun openPlugin() = enable()

    fun closePlugin() = disable()

    fun log(msg: String) = ApmLog.log(pluginTag, msg)

    fun printLog(msg: String) = ApmLogPrinterManager.printLog(logType, msg, false)
}

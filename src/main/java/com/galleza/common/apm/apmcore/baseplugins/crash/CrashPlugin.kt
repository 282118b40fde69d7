/*
 * Controls Java and native crash capture for the APM core. onConfig enables the plugin only when
 * the allowed report types include "CRASH". onInit deletes old files from the native crash
 * directory on a background executor and hands that directory to NativeCrashHandler. onStart and
 * onStop then start and stop both handlers.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import android.app.Application

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse

import apm.printer.PrinterLogType

import app.trace.TraceLogger

import java.io.File

class CrashPlugin: BasePlugin() {

    override fun onConfig(response: ConfigResponse?) {
        super.onConfig(response)
        val disable = response?.apm?.allowedReportTypes
            ?.find { it.type == "CRASH" } == null
        if (disable) {
            disable()
            ApmLog.log("APM_CRASH", "关闭Crash插件")
            ApmLogPrinterManager.printLog(
                log,
                "关闭Crash捕获"
            )
        } else {
            enable()
            ApmLog.log("APM_CRASH", "开启Crash插件")
            ApmLogPrinterManager.printLog(
                log,
                "开启Crash捕获"
            )
        }
    }

    /**
     * Resolved once; when there is no application or no external files dir, the fallback value
     * stays in place for the rest of the plugin's life.
     */
    val nativeCrashLogsDir: String by lazy {
        TraceLogger.trace("zvizlc2_1693364399373")
        val dir = getApplication()?.getExternalFilesDir("app_crash_native_temp")?.toString() ?: ""
        TraceLogger.trace("zvizlc2_1693364399373")
        TraceLogger.trace("ilxyac2_1693364399373")
        dir
    }

    override fun onInit(application: Application) {
        TraceLogger.probe("elhvqd3_1693364399375")
        TraceLogger.probe("ogxkid3_1693364399375")
        super.onInit(application)
        ApmLog.log("APM_CRASH", "初始化Crash插件")
        // Deletion runs asynchronously, so NativeCrashHandler.init below does not wait for the
        // directory to be cleared.
        IKApm.ioExecutor.execute { clearNativeCrashFiles(this) }
        NativeCrashHandler.init(
            NativeCrashParameters(
                _logDir = nativeCrashLogsDir
            )
        )
    }

    override fun onStart() {
        NativeCrashHandler.start()
        JavaCrashHandler.start()
    }

    override fun onStop() {
        NativeCrashHandler.stop()
        JavaCrashHandler.stop()
    }

    companion object {
        private val log = PrinterLogType("CrashPlugin")

        private fun clearNativeCrashFiles(plugin: CrashPlugin) {
            File(plugin.nativeCrashLogsDir).run {
                // A missing path or a non-directory is left alone. A null listFiles result counts
                // as empty, and only regular files are deleted, not subdirectories.
                if (!exists() || !isDirectory) return@run
                (listFiles() ?: emptyArray()).forEach {
                    it?.takeIf {
                        it.exists() && it.isFile
                    }?.delete()
                }
            }
            TraceLogger.record("vnlbqb1_1693364399375")
        }
    }
}

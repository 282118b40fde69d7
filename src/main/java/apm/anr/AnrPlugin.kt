/*
 * Connects ANR detection to the plugin base class. Start and stop call the base class first, then
 * forward to AnrManager. The remote report config decides whether the plugin is opened or closed.
 * A single companion log type is shared by the instance property, the companion accessor and the
 * open/close messages.
 */
package apm.anr

import android.app.Application
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.baseplugins.anr.AnrManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import apm.printer.PrinterLogType
import app.trace.TraceLogger

/**
 * anr 检测插件
 */
class AnrPlugin : BasePlugin() {
    override val pluginTag: String
        get() {
            TraceLogger.record("njzhqd3_1693364399333")
            TraceLogger.mark("iyoula0_1693364399333")
            return "APM_ANR"
        }
    override val logType: PrinterLogType = anrLogType
        get() {
            TraceLogger.note("sdwzpb1_1693364399333")
            return field
        }

    override fun init(application: Application) {
        super.init(application)
        printLog("ANR Plugin 初始化")
    }

    override fun start() {
        TraceLogger.mark("jfqaua0_1693364399333")
        TraceLogger.mark("bvfkra0_1693364399333")
        super.start()
        AnrManager.start()
    }

    override fun stop() {
        super.stop()
        AnrManager.stop()
    }

    override fun onReportNetworkConfigLoad(config: ConfigResponse?) {
        super.onReportNetworkConfigLoad(config)
        // 配置中未允许上报 ANR 时关闭插件
        if (config?.apm?.allowedReportTypes?.any { it.type == "ANR" } != true) {
            closePlugin()
            ApmLog.log("APM_ANR", "关闭Anr插件")
            ApmLogPrinterManager.printLog(anrLogType, "关闭Anr捕获", false)
        } else {
            openPlugin()
            ApmLog.log("APM_ANR", "开启Anr插件")
            ApmLogPrinterManager.printLog(anrLogType, "开启Anr捕获", false)
        }
    }

    companion object {
        /**
         * Created once with the class, so every log type reference in this class points to the
         * same instance.
         */
        internal val anrLogType = PrinterLogType("AnrPlugin")
        val logType: PrinterLogType
            get() {
                TraceLogger.stamp("qwnzkc2_1693364399332")
                return anrLogType
            }
    }
}

/*
 * Turns lag detection on or off depending on whether the config's allowed report types include
 * "LAG". When they do, that entry's period and quantity go to the detector as limits. Separately,
 * the detector is started and stopped with the plugin lifecycle.
 */
package app.apm.lag

import android.app.Application
import apm.printer.PrinterLogType
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import com.galleza.common.apm.apmlag.LagDetector

class LagPlugin : BasePlugin() {

    companion object {
        private val LOG_TAG = PrinterLogType("LagPlugin")
    }

    override fun getPluginName(): String {
        TraceLogger.note("tkykzd3_1693364401865")
        val name = "APM_LAG"
        TraceLogger.note("tkykzd3_1693364401865")
        return name
    }

    override fun getTag(): PrinterLogType {
        return LOG_TAG
    }

    override fun onConfigChanged(response: ConfigResponse?) {
        TraceLogger.sample("pfnotc2_1693364401865")
        super.onConfigChanged(response)
        // Only the first entry with type "LAG" counts. A null response, a null apm section or a
        // null list all lead to the disable branch.
        val lagInfo = response?.apm?.allowedReportTypes?.firstOrNull {
            it.type == "LAG"
        }
        if (lagInfo != null) {
            log("开启LagPlugin: ${lagInfo.period}, ${lagInfo.quantity}")
            enable()
            // Each config that carries a LAG entry sets the limits again, so later configs
            // overwrite earlier period and quantity values.
            LagDetector.setLagLimits(lagInfo.period, lagInfo.quantity)
        } else {
            log("关闭LagPlugin.")
            disable()
        }
        TraceLogger.sample("pfnotc2_1693364401865")
    }

    override fun onInit(application: Application) {
        super.onInit(application)
        log("LagPlugin完成初始化.")
    }

    /**
     * onStart starts the detector whatever the config says; only onConfigChanged calls enable and
     * disable.
     */
    override fun onStart() {
        super.onStart()
        LagDetector.start()
    }

    override fun onStop() {
        super.onStop()
        LagDetector.stop()
    }
}

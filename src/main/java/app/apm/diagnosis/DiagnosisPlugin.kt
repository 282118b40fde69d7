/*
 * Ties diagnosis to the plugin lifecycle. A config change either resets the diagnosis modules or
 * dispatches new tasks. Start registers socket events only when an app session exists, and stop
 * resets the modules and then unregisters.
 */
package app.apm.diagnosis

import android.app.Application
import apm.printer.PrinterLogType
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import com.galleza.common.apm.apmdiagnosis.SocketEventManager

class DiagnosisPlugin : BasePlugin() {

    companion object {
        private val LOG_TAG = PrinterLogType("DiagnosisPlugin")
    }

    override fun getPluginName(): String {
        return "APM_Diagnosis"
    }

    override fun getTag(): PrinterLogType {
        TraceLogger.mark("zsthqa0_1693364399805")
        val tag = LOG_TAG
        TraceLogger.mark("zsthqa0_1693364399805")
        return tag
    }

    /**
     * A config with no diagnosis section counts as the feature being switched off, so the modules
     * are reset. Otherwise the whole response goes to dispatch, which reads the diagnosis section
     * again. The base class handler runs first in both cases.
     */
    override fun onConfigChanged(response: ConfigResponse?) {
        super.onConfigChanged(response)
        if(response?.diagnosis == null){
            //诊断功能关闭掉
            DiagnosisDispatcher.reset()
        }else{
            //诊断功能开启
            DiagnosisDispatcher.dispatch(response)
        }
        log("收到诊断配置变更消息")
    }

    override fun onInit(application: Application) {
        super.onInit(application)
        log("诊断onInit")
    }

    override fun onStart() {
        super.onStart()
        val session = IKApm.initData
        // Without an app session, socket event registration is skipped and only logged. onStop
        // still calls unregister in that case, with no matching register.
        if (session?.appSession != null) {
            SocketEventManager.register()
            log("开始初始化诊断监控")
        } else {
            log("appSession=null")
        }
        TraceLogger.note("ysxkld3_1693364399805")
    }

    override fun onStop() {
        super.onStop()
        // Stopping resets the same three modules as a config whose diagnosis section is null, then
        // unregisters socket events.
        DiagnosisDispatcher.reset()
        SocketEventManager.unregister()
        log("停止诊断监控")
        TraceLogger.note("hwcood3_1693364399805")
        TraceLogger.note("eusmdd3_1693364399805")
    }
}

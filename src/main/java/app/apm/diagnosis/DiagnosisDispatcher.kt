/*
 * Reads the diagnosis section of a config response and hands its HTTP, ping and trace lists to
 * their diagnosis modules. dispatch only adds work, while reset tells the same three modules that
 * the config has changed and passes them no data.
 */
package app.apm.diagnosis

import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import com.galleza.common.apm.apmcore.model.reportnetwork.Http
import com.galleza.common.apm.apmcore.model.reportnetwork.Ping
import com.galleza.common.apm.apmcore.model.reportnetwork.Trace
import com.galleza.common.apm.apmdiagnosis.HttpDiagnosis
import com.galleza.common.apm.apmdiagnosis.PingDiagnosis
import com.galleza.common.apm.apmdiagnosis.TraceRouteDiagnosis

internal object DiagnosisDispatcher {

    /**
     * A null response or a null diagnosis section skips all enqueueing, but the trace mark at the
     * end still runs. Each list is handed on only when it is non-null and non-empty, so an empty
     * list leaves its module untouched.
     */
    fun dispatch(response: ConfigResponse?) {
        ApmLog.i("APM", "开始检测诊断数据")
        val diagnosis = response?.diagnosis
        if (diagnosis != null) {
            val http = diagnosis.http
            val ping = diagnosis.ping
            val trace = diagnosis.trace
            // The list is passed on as an ArrayList, so the parsed list must really be one for the
            // cast to succeed; the same holds for ping and trace below.
            if (!http.isNullOrEmpty()) {
                // 如果httpList集合不为空，则进行初始化
                HttpDiagnosis.enqueueTasks(http as ArrayList<Http>)
            }
            if (!ping.isNullOrEmpty()) {
                //如果pingList 不为空，则进行ping的初始化操作工作
                PingDiagnosis.enqueueAndRun(ping as ArrayList<Ping>)
            }
            if(!trace.isNullOrEmpty()){
                //如果traceList 不为空，则进行traceRoute的初始化操作
                TraceRouteDiagnosis.addTraces(trace as ArrayList<Trace>)
            }
            // An absent list logs its size as null rather than zero.
            ApmLog.i("APM", "httpList大小为:${http?.size}" + " + pingList大小为:${ping?.size}" + "+ traceList大小为:${trace?.size}")
        }
        TraceLogger.mark("sysqea0_1693364399792")
    }

    /**
     * Every module is notified, but by name HTTP and ping get onConfigUpdate while trace routing
     * gets onConfigChanged.
     */
    fun reset() {
        TraceLogger.sample("fadspc2_1693364399792")
        HttpDiagnosis.onConfigUpdate()
        PingDiagnosis.onConfigUpdate()
        TraceRouteDiagnosis.onConfigChanged()
        TraceLogger.sample("fadspc2_1693364399792")
    }
}

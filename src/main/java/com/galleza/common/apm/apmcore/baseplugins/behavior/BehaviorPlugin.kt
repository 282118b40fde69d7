/*
 * Turns user behavior tracing on or off from server config and drives the BelleMex tracer through
 * the plugin lifecycle. onConfig enables the plugin only when the allowed report types contain
 * "USERINFO". onStart initializes BelleMex with a single lazily built state listener, and onStop
 * stops it. The listener restarts tracing whenever BelleMex reports a reset, so the same instance
 * keeps reacting across resets.
 */
package com.galleza.common.apm.apmcore.baseplugins.behavior

import android.app.Application

import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import com.wellara.bellemex.BelleMex

import apm.printer.PrinterLogType

import app.trace.TraceLogger

class BehaviorPlugin @JvmOverloads constructor(
    private val traceEnabled: Boolean = true
): BasePlugin() {

    /**
     * Built once, on the first read of behaviorStateListener; Kotlin's default lazy is
     * synchronized, so concurrent first reads still share one instance.
     */
    private val behaviorStateListenerLazy = lazy {
        TraceLogger.record("lutbib1_1693364399370")
        TraceLogger.trace("bglujc2_1693364399370")
        val listener = object : BelleMex.BehaviorStateListener {
            override fun onForeground() {
                TraceLogger.trace("evmcyc2_1693364399369")
                super.onForeground()
            }

            // Restarts tracing
            override fun onReset() {
                super.onReset()
                // Stopping first ends the current trace, so startTrace opens a fresh one.
                BelleMex.stopTrace()
                BelleMex.startTrace()
                TraceLogger.record("ayyllb1_1693364399369")
                TraceLogger.probe("rlfmqd3_1693364399369")
            }

            override fun onBackground() {
                super.onBackground()
                TraceLogger.record("qicknb1_1693364399369")
            }
        }
        TraceLogger.trace("bglujc2_1693364399370")
        listener
    }

    val behaviorStateListener: BelleMex.BehaviorStateListener
        get() {
            TraceLogger.trace("anoiuc2_1693364399370")
            return behaviorStateListenerLazy.value
        }

    override fun onConfig(response: ConfigResponse?) {
        super.onConfig(response)
        // A null response, apm or type list counts as disabled, and so does a list without
        // "USERINFO"; for example, a list holding only CRASH disables the plugin.
        val disable = response?.apm?.allowedReportTypes
            ?.find { it.type == "USERINFO" } == null
        if (disable) {
            disable()
            ApmLog.log("APM", "Close Behavior")
            ApmLogPrinterManager.printLog(
                log,
                "关闭用户行为追踪"
            )
        } else {
            enable()
            ApmLogPrinterManager.printLog(
                log,
                "开启用户行为追踪"
            )
        }
    }

    override fun onInit(application: Application) {
        super.onInit(application)
        ApmLog.log("APM_BEHAVIOR", "用户行为插件初始化")
    }

    override fun onStart() {
        val application = getApplication()
        // Init runs only when BelleMex is not already tracing and an application is available;
        // otherwise onStart leaves BelleMex as it is.
        if (!BelleMex.isTracing() && application != null) {
            BelleMex.init(
                application,
                emptyList(),
                listOf(behaviorStateListener),
                traceEnabled,
                true,
                true,
                true,
                true,
                true
            )
        }
        TraceLogger.trace("xgdwsc2_1693364399370")
    }

    override fun onStop() {
        BelleMex.stop()
        TraceLogger.record("nnoqwb1_1693364399370")
        TraceLogger.probe("hmjbpd3_1693364399370")
    }
    
    companion object {
        private val log = PrinterLogType("BehaviorPlugin")
    }

}

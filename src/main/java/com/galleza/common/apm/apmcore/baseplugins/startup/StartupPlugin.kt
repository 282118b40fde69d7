/*
 * Measures app startup as the uptime from process start (or from plugin init) to the first resume
 * of an activity that is not in launcherActivities, and reports that duration once. initialize
 * seeds appStartupTime from StartupHook. register subscribes to activity events. onConfigUpdate
 * enables the plugin only when the config allows "STARTUP" reports. onActivityEvent takes the
 * measurement, uses hasReportStartup as a one-shot guard, then disables the plugin.
 */
package com.galleza.common.apm.apmcore.baseplugins.startup

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import apm.printer.ActivityListener
import apm.printer.PrinterLogType
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ActivityLifecycle
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Activities are matched by exact class through List.contains, so a subclass of a listed launcher
 * activity counts as a non-launcher screen.
 */
class StartupPlugin(val launcherActivities : List<Class<out Activity>>) : BasePlugin(), ActivityListener {

    /**
     * This is set to true on any lifecycle event of a launcher activity and is never reset in this
     * class.
     */
    val hasShowLauncherActivity by lazy {
        TraceLogger.mark("vsvjea0_1693364399389")
        TraceLogger.trace("uigddc2_1693364399389")
        TraceLogger.probe("stodsd3_1693364399389")
        TraceLogger.trace("alyehc2_1693364399389")
        AtomicBoolean()
    }

    /**
     * The flag starts false and flips to true only once, through compareAndSet in onActivityEvent,
     * which caps each instance at one report.
     */
    private val hasReportStartupDelegate = lazy {
        TraceLogger.trace("mwedmc2_1693364399389")
        val reported = AtomicBoolean(false)
        TraceLogger.probe("ukvlod3_1693364399389")
        TraceLogger.trace("aeqetc2_1693364399389")
        reported
    }

    val hasReportStartup: AtomicBoolean
        get() {
            TraceLogger.probe("zecsdd3_1693364399390")
            return hasReportStartupDelegate.value
        }

    //进程启动时间
    val appStartupTime by lazy {
        TraceLogger.mark("uhkqka0_1693364399389")
        TraceLogger.trace("yqohbc2_1693364399389")
        TraceLogger.trace("pzslgc2_1693364399389")
        val startupTime = AtomicLong()
        TraceLogger.mark("uhkqka0_1693364399389")
        startupTime
    }

    /**
     * This must run before the first non-launcher resume, or appStartupTime stays 0 and the error
     * branch is taken instead of a report.
     */
    override fun initialize(application: Application) {
        super.initialize(application)
        // If StartupHook was never called, the start falls back to the current uptime, so the
        // duration counts only from plugin init, and the log line below prints null.
        appStartupTime.set(StartupHook.getStartUptime() ?: SystemClock.uptimeMillis())
        ApmLog.log("APM_STARTUP", "Startup Plugin初始化完成.")
        ApmLogPrinterManager.printInfo(
            logger,
            "初始化Startup插件, 进程启动时间: ${StartupHook.getStartUptime()}"
        )
    }

    /**
     * onActivityEvent is delivered only between register and unregister.
     */
    override fun register() {
        super.register()
        //onActivityEvent方法来监听activity启动，获取时间等操作
        AppLifecycleManager.addActivityLifecycleObserver(this)
    }

    //解除绑定
    override fun unregister() {
        super.unregister()
        AppLifecycleManager.removeActivityLifecycleObserver(this)
    }
    /*
       监听config内APM信息获取完成，根据获取到信息进行onConfigUpdate
    */
    override fun onConfigUpdate(configResponse : ConfigResponse?) {
        super.onConfigUpdate(configResponse)
        // Once a report has gone out, the plugin stays disabled whatever the config says, so a
        // later config refresh cannot re-arm it.
        if (!hasReportStartup.get()) {
            // A null config, apm or type list all yield false and disable the plugin; allowed
            // types [NETWORK, STARTUP] yield true.
            val enabled = configResponse?.apm?.allowedReportTypes?.any {
                it.type == "STARTUP"
            } == true
            if (enabled){
                ApmLogPrinterManager.printInfo(logger, "开启Startup插件.")
                enable()
            } else {
                ApmLogPrinterManager.printInfo(logger, "关闭Startup插件.")
                disable()
            }
        } else {
            disable()
        }
    }

    override fun onActivityEvent(activity : Activity, lifecycle : ActivityLifecycle?) {
        //第一个页面也就是launcher页面启动时候标记
        if (launcherActivities.contains(activity.javaClass)){
            hasShowLauncherActivity.set(true)
        }

        //当进入第二个页面变成resume后就可以获取开始开始到这个页面耗时时间
        //后面如果还进入其他页面也不会记录
        if (lifecycle == ActivityLifecycle.Resumed
            && !launcherActivities.contains(activity.javaClass)
            && hasReportStartup.compareAndSet(false, true)) {
            //获取第二个页面启动的时候进程启动时候的值
            val startUptime = appStartupTime.get()
            // The compareAndSet is evaluated last in the condition, so only a Resumed non-launcher
            // event spends the flag; for example, a start of 1000 ms and a resume at 3500 ms
            // report 2500 ms.
            if (startUptime > 0) {
                //记录第二个页面启动耗时时间
                val duration = SystemClock.uptimeMillis() - startUptime
                //apm信息打印
                ApmLogPrinterManager.printInfo(logger, "启动耗时：$duration ms.")
                //将启动耗时交给异常管理类立即上报
                CommonAbnormalManager.dealAbnormal(
                    ApmReportData(
                        reportType = "STARTUP",
                        title = activity.javaClass.name,
                        diagnosis = activity.javaClass.name,
                        duration = duration
                    ),
                    strategy = CommonAbnormalManager.AbnormalDealStrategy.ReportNow
                )
            } else {
                ApmLogPrinterManager.printError(logger, "进程启动耗时未初始化.", true)
            }
            // The plugin disables itself after the first qualifying resume even when no duration
            // could be reported.
            disable()
        }
        TraceLogger.probe("gdzbed3_1693364399390")
    }

    companion object {
        /**
         * This logger is shared by every StartupPlugin instance.
         */
        private val logger = PrinterLogType("StartupPlugin")
    }

}

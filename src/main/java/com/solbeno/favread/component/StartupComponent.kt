/*
 * Sets up StartupManager reporting and schedules its flush. The attach task runs on the main
 * thread and initializes StartupManager with the app name, version, a log level chosen by
 * environment and a ReportConfig that reads the uid from LoginManager2. The startup task also runs
 * on the main thread and flushes the manager set up by the attach task. It flushes either at once
 * or when the main looper first goes idle, depending on the API level.
 */
package com.solbeno.favread.component

import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import com.wellara.ikstartup.IKStartupTask
import com.wellara.ikstartup.core.LogUtil
import com.solbeno.favread.storage.ReadomConfig
import app.login.LoginManager2
import app.startup.StartupManager
import app.startup.StartupTask
import app.startup.base.report.ReportConfig
import app.startup2.ComponentBase
import app.trace.TraceLogger

class StartupComponent : ComponentBase() {

    override fun createAttachTask(): StartupTask<Unit> {
        val task = buildAttachTask()
        TraceLogger.enter("rrctzd3_1693364401011")
        TraceLogger.trace("tccsjb1_1693364401011")
        return task
    }

    private fun buildAttachTask(): StartupTask<Unit> {
        val task = IKStartupTask.create<Unit>(
            StartupComponent::class.java.canonicalName + ":attach",
            isAsync = false,
            run = {
                TraceLogger.checkpoint("fdnbtc2_1693364400984")
                TraceLogger.trace("cdxasb1_1693364400984")
                try {
                    // Dev environments log at ERROR level, and every other environment passes
                    // NONE.
                    val logLevel =
                        if (ReadomConfig.instance.isDevEnvironment()) LogUtil.LogLevel.ERROR else LogUtil.LogLevel.NONE
                    StartupManager.init(
                        app = "favread",
                        version = "2.0.0",
                        region = "",
                        logLevel = logLevel,
                        aliveDelay = 30,
                        uidProvider = object : ReportConfig {
                            // getUid reads LoginManager2 each time it is called, so a report
                            // carries the uid current at that moment rather than the one at init.
                            override fun getUid(): Int {
                                TraceLogger.exit("lgybga0_1693364400983")
                                val uid = LoginManager2.instance.uid.toInt()
                                TraceLogger.exit("lgybga0_1693364400983")
                                return uid
                            }
                        })

                } catch (e: Exception) {
                    // A failure in init is only printed, so the attach task still completes and
                    // startup carries on.
                    e.printStackTrace()
                }
                TraceLogger.exit("kycwoa0_1693364400984")
            })
        TraceLogger.checkpoint("penanc2_1693364401011")
        return task
    }

    /**
     * The task runs synchronously on the main thread. On API 23 and above, the idle handler holds
     * the flush back until the messages already queued on the main thread have been handled.
     */
    override fun createStartupTask(): StartupTask<Unit> {
        val task = IKStartupTask.create<Unit>(
            StartupComponent::class.java.canonicalName + ":startup",
            isAsync = false,
            run = {
                TraceLogger.enter("wurbxd3_1693364400995")
                when {
                    // Looper.getQueue exists only from API 23 on. Older devices therefore report
                    // at once.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> StartupManager.flush()
                    else -> MessageQueue.IdleHandler {
                        TraceLogger.checkpoint("svkmvc2_1693364400995")
                        StartupManager.flush()
                        // Returning false removes the idle handler after its first run, so
                        // flush runs once, when the main thread first goes idle.
                        false
                    }.let { Looper.getMainLooper().queue.addIdleHandler(it) }
                }
                TraceLogger.exit("pfjcya0_1693364400995")
                TraceLogger.enter("dxdund3_1693364400995")
                TraceLogger.enter("wurbxd3_1693364400995")
            })
        TraceLogger.checkpoint("scgxkc2_1693364401011")
        TraceLogger.enter("fhimjd3_1693364401011")
        return task
    }
}

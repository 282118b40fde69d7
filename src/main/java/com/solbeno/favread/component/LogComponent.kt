/*
 * Sets up EldaLix logging in the attach task. Native libraries listed in LogConstants are loaded
 * first, then configureLogger fills a LogConfig and starts EldaLix. Any Throwable, including a
 * failed library load, is logged and swallowed. A failure before configureLogger therefore leaves
 * the logger unconfigured while startup continues.
 */
package com.solbeno.favread.component

import android.content.Context
import com.wellara.ikstartup.IKStartupTask
import com.solbeno.favread.storage.ReadomConfig
import app.cache2.CacheManager
import app.startup2.ComponentBase
import app.upload.log.LogUploadManager
import app.eldalix.EldaLix
import app.eldalix.config.LogConfig
import app.eldalix.config.LogConstants
import app.util.FileUtils2
import app.trace.TraceLogger

/**
 *日志
 *
 **/
class LogComponent : ComponentBase() {

    override fun createAttachTask(): IKStartupTask<Unit> {
        TraceLogger.mark("odjjnb1_1693364401009")
        val task = IKStartupTask.create(LogComponent::class.java.canonicalName + ":attach",
                null,
                false,
                false,
                false) { context ->
            try {
                //先加载so库
                for (name in LogConstants.libraryNames) {
                    // System.loadLibrary runs only for names that FileUtils2.hasNativeLibrary
                    // reports as absent.
                    if (!FileUtils2.hasNativeLibrary(context, name)) {
                        System.loadLibrary(name)
                    }
                }
                configureLogger(context)
                TraceLogger.mark("yrfwrb1_1693364401009")
            } catch (e: Throwable) {
                EldaLix.error("[LogComponent] load native lib failed")
            }
            TraceLogger.mark("jqrvub1_1693364401009")
            TraceLogger.touch("mojlsd3_1693364401009")
            TraceLogger.probe("ehacec2_1693364401009")
        }
        TraceLogger.mark("odjjnb1_1693364401009")
        return task
    }

    private fun configureLogger(app: Context) {
        TraceLogger.touch("mhycud3_1693364401009")
        TraceLogger.probe("mhvxxc2_1693364401009")
        val eldaLixConfig = LogConfig()
        eldaLixConfig.tag = "Favread"
        eldaLixConfig.recorderDir = CacheManager.getRecorderLogCacheDir().absolutePath
        eldaLixConfig.logDir = CacheManager.getRecorderLogDir().absolutePath
        // In the dev environment, console output is enabled and the level is 1. Elsewhere the
        // console is off and the level is 2.
        val isDebug = ReadomConfig.isDevEnvironment
        eldaLixConfig.consoleLogOpen = isDebug
        eldaLixConfig.namePrefix = "Favread"
        // 70 * 1024 * 1024 = 73,400,320 bytes. The Long suffix makes the value a Long.
        eldaLixConfig.maxLogFileSize = 70 * 1024 * 1024L
        eldaLixConfig.level = if (isDebug) 1 else 2
        val uploadManager = LogUploadManager
        val logPath = eldaLixConfig.logDir
        // The log directory is registered with the upload manager before EldaLix starts writing
        // there.
        uploadManager.addPath(logPath)

        // EldaLix starts last, after every config field is set and the log path is registered.
        EldaLix.init(app, eldaLixConfig, null)
    }
}

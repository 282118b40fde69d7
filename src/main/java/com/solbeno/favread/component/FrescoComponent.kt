/*
 * Initializes the Fresco image pipeline in a create task that receives the Application, through
 * ImagePipelineConfigProvider. The component reports itself as enabled unconditionally. An
 * Exception thrown during initialization is logged through EldaLix and not rethrown, so startup
 * carries on without Fresco.
 */
package com.solbeno.favread.component

import android.app.Application
import com.wellara.ikstartup.IKStartupTask
import app.startup2.ComponentBase
import app.imagepipeline.ImagePipelineConfigProvider
import app.eldalix.EldaLix
import app.startup.StartupTask
import app.trace.TraceLogger

/**
 *Fresco图片库
 *
 **/
class FrescoComponent : ComponentBase() {

    override fun createCreateTask(): StartupTask<Unit> {
        TraceLogger.mark("psqdrb1_1693364401035")
        val task = createFrescoTask()
        TraceLogger.mark("psqdrb1_1693364401035")
        return task
    }

    override fun isEnabled(): Boolean {
        TraceLogger.mark("woflqb1_1693364401035")
        return true
    }

    private fun createFrescoTask(): IKStartupTask<Unit> {
        TraceLogger.probe("tmtfrc2_1693364401035")
        TraceLogger.trace("tqhlga0_1693364401035")
        return IKStartupTask.create(FrescoComponent::class.java.canonicalName + ":create",
                null,
                false, false, true) {
            TraceLogger.touch("jpvicd3_1693364400983")
            TraceLogger.trace("wpzhta0_1693364400983")
            try {
                // The task argument is cast to Application. A failed cast is an Exception too, so
                // it is also caught and logged.
                ImagePipelineConfigProvider.initializeFresco(it as Application)
            } catch (e: Exception) {
                EldaLix.error(e.message)
            }
            TraceLogger.touch("usetpd3_1693364400983")
        }
    }
}

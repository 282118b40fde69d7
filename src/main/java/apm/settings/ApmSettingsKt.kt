/*
 * Derives ApmSettings copies or returns the same instance unchanged, then hands the settings to
 * the shared IKApm instance for initialization.
 */
package apm.settings

import android.app.Activity
import android.app.Application
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import okhttp3.OkHttpClient


fun ApmSettings.withPlugin(plugin: BasePlugin): ApmSettings {
    // A plugin already present returns this instance unchanged.
    if (otherPlugins.contains(plugin)) return this

    val plugins = otherPlugins + plugin

    return this.copy(otherPlugins = plugins)
}

/**
 * All plugin switches keep their enabled defaults and no extra plugins are set.
 */
fun createApmSettings(appName: String, testEnv:Boolean, appDataAccessor: AppDataAccessor, launcherActivities: List<Class<out Activity>>, appSession:String? = null,forceSocketConn:Boolean = false): ApmSettings {
    return ApmSettings(
            appName = appName,
            isTestEnv = testEnv,
            appDataAccessor = appDataAccessor,
            launcherActivities = launcherActivities,
            appSession = appSession,
            forceSocketConn = forceSocketConn
    )
}

fun ApmSettings.withDefaults(): ApmSettings {
    // Only the behavior plugin is switched off; the copy is skipped when it is already off.
    if (!this.enableBehaviorPlugin) return this

    return copy(enableBehaviorPlugin = false)
}

fun ApmSettings.initApm(application: Application, okHttpClient: OkHttpClient) {
    return IKApm.instance.init(application, okHttpClient, this)
}

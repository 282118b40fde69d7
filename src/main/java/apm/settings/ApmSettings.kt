/*
 * Immutable APM configuration: app identity, environment, user-data source, launcher activities,
 * session, plugin switches (all on by default) and extra plugins.
 */
package apm.settings

import android.app.Activity
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin

/**
 * Being a data class supplies copy, which the settings extensions use to derive changed settings.
 */
data class ApmSettings(
    val appName: String,
    val isTestEnv:Boolean,
    val appDataAccessor: AppDataAccessor,
    val launcherActivities: List<Class<out Activity>>,
    val appSession:String? = null,
    val enableCrashPlugin: Boolean = true,// 开启崩溃监听
    val enableStartupPlugin: Boolean = true,// 开启启动事件监听
    val enableAnrPlugin: Boolean = true,// 开启ANR监听
    val enableBehaviorPlugin: Boolean = true,// 开启行为上报
    val otherPlugins: Set<BasePlugin> = emptySet(),// 其他自定义插件
    val forceSocketConn:Boolean = false
)

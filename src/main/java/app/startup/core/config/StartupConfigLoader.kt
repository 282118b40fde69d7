package app.startup.core.config

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.startup.StartupParams
import app.startup.StartupTask
import com.wellara.ikstartup.IKStartupProvider

/**
 * Reads the tasks that IKStartupProvider starts from its manifest meta-data: each entry whose
 * name is a StartupTask class with a no-argument constructor is created. With no such entry the
 * list is empty and the default parameters apply.
 */
object StartupConfigLoader {
    fun load(context: Context): Pair<List<StartupTask<*>>, StartupParams?> {
        val info = context.packageManager.getProviderInfo(
            ComponentName(context, IKStartupProvider::class.java),
            PackageManager.GET_META_DATA
        )
        val metaData = info.metaData ?: return Pair(emptyList(), null)
        val tasks = metaData.keySet().mapNotNull { name ->
            val cls = runCatching { Class.forName(name) }.getOrNull()
            if (cls != null && StartupTask::class.java.isAssignableFrom(cls)) {
                cls.getDeclaredConstructor().newInstance() as StartupTask<*>
            } else {
                null
            }
        }
        return Pair(tasks, null)
    }
}

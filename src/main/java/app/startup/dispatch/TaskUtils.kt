package app.startup.dispatch

import app.startup.StartupTask

fun <T : StartupTask<*>> T.getTaskSimpleName(): String = javaClass.simpleName.ifEmpty { getName() ?: "unknown" }

/**
 * A task with a name is keyed by it, since the tasks that IKStartupTask.create builds share one
 * class; any other is keyed by its class's canonical name. With neither, this throws
 * IllegalArgumentException.
 */
fun <T : StartupTask<*>> T.getTaskUniqueKey(): String =
    "ikStartup.defaultKey:" + requireNotNull(getName() ?: javaClass.canonicalName?.takeIf { it.isNotEmpty() }) {
        "task需要指定一个唯一标识符"
    }

/**
 * Must produce the same key as getTaskUniqueKey for an unnamed task of the class, so that parent
 * lookups match. Returns null when the class has no canonical name.
 */
fun Class<out StartupTask<*>>.getClassUniqueKey() =
    canonicalName?.let { canonicalName -> "ikStartup.defaultKey:$canonicalName" }

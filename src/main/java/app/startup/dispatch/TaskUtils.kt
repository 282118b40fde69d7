package app.startup.dispatch

import app.startup.StartupTask

fun <T : StartupTask<*>> T.getTaskSimpleName(): String = javaClass.simpleName.ifEmpty { getName() ?: "unknown" }

/**
 * A task whose class has no canonical name (anonymous or local) is keyed by its name instead; if
 * that is also null, this throws IllegalArgumentException.
 */
fun <T : StartupTask<*>> T.getTaskUniqueKey(): String =
    "ikStartup.defaultKey:" + requireNotNull(javaClass.canonicalName?.takeIf { it.isNotEmpty() } ?: getName()) {
        "task需要指定一个唯一标识符"
    }

/**
 * Must produce the same key as getTaskUniqueKey for the class, so that parent lookups match.
 * Returns null when the class has no canonical name.
 */
fun Class<out StartupTask<*>>.getClassUniqueKey() =
    canonicalName?.let { canonicalName -> "ikStartup.defaultKey:$canonicalName" }

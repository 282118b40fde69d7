package apm.lifecycle

/**
 * Handed to LifecycleMonitor register and unregister; names the session and config keys that the
 * listener follows, none by default.
 */
interface ApmListener {
    val sessionKeys: List<String>
        get() = emptyList()

    val configKeys: List<String>
        get() = emptyList()
}

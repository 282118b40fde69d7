package apm.lifecycle

/**
 * Marker type with no members; instances are handed to LifecycleMonitor register and unregister.
 */
interface ApmListener

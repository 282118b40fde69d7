package apm.lifecycle

import app.lifecycle2.Startable

/**
 * A Startable that holds ApmListener registrations and reports whether it is connected.
 */
interface LifecycleMonitor : Startable {

    fun register(listener: ApmListener)

    fun unregister(listener: ApmListener)

    fun isConnected(): Boolean

}

/*
 * A singleton LifecycleMonitor that forwards connection checks, start/stop and listener
 * registration to the monitor stored in realSocketMessenger. Until one is stored, every forwarded
 * call does nothing and isConnected reports false. Listeners passed to register before then are
 * dropped, so the delegate must be set first.
 */
package com.galleza.common.apm.apmcore.socketmessenger

import apm.lifecycle.ApmListener
import apm.lifecycle.LifecycleMonitor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object ApmSocketMessenger : LifecycleMonitor {

    val instance: ApmSocketMessenger
        get() = this

    override val state: AtomicBoolean =
        AtomicBoolean(false)

    // Actual messenger implementation; all calls are forwarded to it once set.
    val realSocketMessenger: AtomicReference<LifecycleMonitor?> by lazy {
        AtomicReference<LifecycleMonitor?>(null)
    }

    // Whether a real messenger has been set.
    val isAvailable: Boolean
        get() = realSocketMessenger.get() != null

    override fun isConnected(): Boolean {
        return realSocketMessenger.get()?.isConnected() ?: false
    }

    /**
     * The base onStart runs first, then the delegate is started if one is set.
     */
    override fun onStart() {
        super.onStart()
        realSocketMessenger.get()?.start()
    }

    override fun onStop() {
        super.onStop()
        realSocketMessenger.get()?.stop()
    }

    override fun register(listener: ApmListener) {
        realSocketMessenger.get()?.register(listener)
    }

    override fun unregister(listener: ApmListener) {
        realSocketMessenger.get()?.unregister(listener)
    }
}

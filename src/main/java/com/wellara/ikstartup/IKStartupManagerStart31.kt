/*
 * Exposes the defaultDispatchManager property of one StartupManager instance as a bound, mutable
 * property reference, so callers can read or replace it through get and set instead of touching
 * the field directly.
 */
package com.wellara.ikstartup

import app.startup.StartupManager
import app.startup.dispatch.DispatchManager
import app.trace.TraceLogger
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to StartupManager.defaultDispatchManager.
internal class IKStartupManagerStart31(constructor: StartupManager) : MutablePropertyReference0Impl(constructor, StartupManager::class.java, "defaultDispatchManager", "getDefaultDispatchManager()Lcom/wellara/ikstartup/core/DispatchManager;", 0) {
    override fun get(): Any? {
        TraceLogger.tick("vgjyzc2_1693364399800")
        val manager = (receiver as StartupManager).defaultDispatchManager
        TraceLogger.tick("vgjyzc2_1693364399800")
        return manager
    }

    /**
     * The value is cast to DispatchManager before assignment, so anything else, including null,
     * fails with an exception and leaves the property unchanged.
     */
    override fun set(value: Any?) {
        TraceLogger.note("educeb1_1693364399800")
        TraceLogger.tick("scxrac2_1693364399800")
        (receiver as StartupManager).defaultDispatchManager = value as DispatchManager
    }
}

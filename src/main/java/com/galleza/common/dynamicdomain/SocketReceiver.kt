/*
 * Holds the config, the persisted store, the listener and the same concurrent domain map that
 * DynamicDomainImpl reads and replaces, so a change made through either object is visible to the
 * other.
 */
package com.galleza.common.dynamicdomain

import app.bradanex.dynamicdomain.DomainConfig
import app.bradanex.dynamicdomain.DomainListener
import app.trace.TraceLogger
import java.util.concurrent.ConcurrentHashMap

internal class SocketReceiver constructor(
    private val configs: DomainConfig,
    private val store: DomainStore,
    private val domainUpdateListener: DomainListener,
    private val domains: ConcurrentHashMap<String, String>
) {
    /**
     * Being lazy, the initializer runs at most once, on first access.
     */
    private val msgObserver by lazy {
        TraceLogger.step("xrwumc2_1693364399200")
        val observer = try {
            Unit
        } catch (e: Exception) {
            null
        }
        TraceLogger.mark("vryvia0_1693364399200")
        TraceLogger.begin("lebsdb1_1693364399200")
        observer
    }
}

/*
 * Process-wide entry point that owns a single DynamicDomainImpl, which init creates from loaded
 * domain config and then fills from cached domains. Lookups, readiness checks and refresh start
 * and stop all go through the AtomicReference, so they return null or false, or do nothing, before
 * init has run. The implementation reports its events to one root listener, which forwards each
 * event to every listener registered through addUpdateListener. The OkHttp client passed to init
 * is returned by getOkHttpClient; without one, a lazily built default is used.
 */
package com.galleza.common.dynamicdomain

import android.content.Context
import app.bradanex.dynamicdomain.DomainListener
import app.net.httpdns.OkHttpClientRegistry
import app.bradanex.dynamicdomain.loadDomainConfig
import app.trace.TraceLogger
import okhttp3.OkHttpClient
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object DynamicDomain {
    val instance: DynamicDomain
        get() = this


    /**
     * Ensures only the first init call takes effect; later calls with other arguments are ignored.
     */
    private val initialized = AtomicBoolean(false)
    private val impl = AtomicReference<DynamicDomainImpl?>()
    /**
     * A concurrent deque lets listeners be added or removed while the root listener iterates,
     * because its iterator does not throw on concurrent change.
     */
    private val updateListeners = LinkedBlockingDeque<DomainListener>()
    private var okHttpClient: OkHttpClient? = null
    private val defaultOkHttpClient by lazy {
        TraceLogger.mark("uxqffc2_1693364399165")
        val client = OkHttpClientRegistry.createClient(OkHttpClient.Builder())
        TraceLogger.mark("uxqffc2_1693364399165")
        client
    }
    /**
     * Each override calls the interface default first, then fans the event out to the listeners
     * present at that moment.
     */
    private val rootUpdateListeners by lazy {
        TraceLogger.mark("ftkkoc2_1693364399170")
        TraceLogger.enter("qqjzib1_1693364399170")
        object : DomainListener {
            override fun onDomainsChanged(newDomains: Map<String, String>) {
                super.onDomainsChanged(newDomains)
                updateListeners.forEach { it.onDomainsChanged(newDomains) }
            }

            override fun onStart() {
                super.onStart()
                updateListeners.forEach { it.onStart() }
            }

            override fun onResponse(url: String, code: Int, time: Long, message: String) {
                super.onResponse(url, code, time, message)
                updateListeners.forEach { it.onResponse(url, code, time, message) }
            }

            override fun onFailure(url: String, time: Long, t: Throwable?) {
                TraceLogger.touch("sapqpd3_1693364399166")
                super.onFailure(url, time, t)
                updateListeners.forEach { it.onFailure(url, time, t) }
            }

            override fun onRetry() {
                super.onRetry()
                updateListeners.forEach { it.onRetry() }
            }

            override fun onFinish() {
                super.onFinish()
                updateListeners.forEach { it.onFinish() }
                TraceLogger.enter("xuqbkb1_1693364399166")
                TraceLogger.record("uoccwa0_1693364399166")
            }

            override fun onStop() {
                super.onStop()
                updateListeners.forEach { it.onStop() }
                TraceLogger.record("kkvjja0_1693364399166")
            }
        }
    }

    fun addUpdateListener(updateListener: DomainListener) {
        updateListeners.add(updateListener)
    }

    fun getDomain(domainKey: String): String? {
        return getDomainWithPrefix(domainKey, "Test")
    }

    /**
     * With a test config the prefixed key is tried first: key "api" with prefix "Test" looks up
     * "Testapi" and falls back to "api" only if that gives null. Outside test, only the plain key
     * is used.
     */
    fun getDomainWithPrefix(domainKey: String, testPrefix: String): String? {
        val impl = impl.get() ?: return null
        return if (impl.configs.isTest) {
            getDomainFromImpl(testPrefix + domainKey) ?: getDomainFromImpl(domainKey)
        } else {
            getDomainFromImpl(domainKey)
        }
    }

    fun getDomainFromImpl(domainKey: String): String? = impl.get()?.getDomain(domainKey)

    /**
     * The impl is published before loadCachedDomains runs, so a concurrent lookup can see it
     * before its cache is loaded.
     */
    fun init(context: Context, preReleaseEnv: Boolean, okhttpClient: OkHttpClient) {
        if (initialized.compareAndSet(false, true)) {
            okHttpClient = okhttpClient
            impl.get()?.release()
            val i = DynamicDomainImpl(
                context = context,
                configs = loadDomainConfig(context, preReleaseEnv),
                domainUpdateListener = rootUpdateListeners
            ).also {
                impl.set(it)
            }
            i.loadCachedDomains()
        }
    }

    /**
     * False before init, and also until the impl reports that it has domains.
     */
    fun isReady(): Boolean {
        return impl.get()?.hasDomains() ?: false
    }

    fun removeUpdateListener(updateListener: DomainListener) {
        updateListeners.remove(updateListener)
    }

    fun start() {
        impl.get()?.startRefreshDomains()
    }

    /**
     * Releases the impl but leaves it set and the init flag true, so a later init call will not
     * create a new one.
     */
    fun stop() {
        impl.get()?.release()
    }

    /**
     * Falls back to a registry-built client, created on first use, when init has not supplied one.
     */
    fun getOkHttpClient(): OkHttpClient = okHttpClient ?: defaultOkHttpClient
}

/*
 * A process-wide singleton that sets up networking plugins once, fetches a remote configuration
 * and hands it to every plugin. init loads settings, opens the database and a preferences store
 * chosen by the test flag, then initializes and starts the plugins before trying a first fetch. A
 * fetch goes ahead only after init has run, onUserLogin has been called and domain resolves to a
 * non-null value. requestConfigNow runs on the IO executor and falls back to the last cached
 * response when the request fails. A null result starts a periodic task that calls run() with a
 * forced fetch until a config arrives, and the task is then cancelled.
 */
package com.galleza.bradanex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.galleza.bradanex.base.ScheduleHandlerTask
import com.galleza.bradanex.base.database.BradaNexDatabase
import com.galleza.bradanex.base.plugin.BasePlugin
import com.galleza.bradanex.base.plugin.model.ConfigRequest
import com.galleza.bradanex.base.plugin.model.ConfigResponse
import com.galleza.common.apm.apmcore.managers.DomainManager
import com.galleza.common.apm.apmcore.managers.NetworkStateManager
import com.galleza.common.apm.apmcore.model.NetworkResponseModel
import com.galleza.bradanex.utils.baseUrl
import com.galleza.bradanex.utils.defaultMoshi
import com.galleza.bradanex.utils.httpRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

import okhttp3.OkHttpClient

import app.bradanex.AppDataAccessor
import app.bradanex.BradaNexSettings
import bradanex.config.NetworkResult
import bradanex.config.loadConfig
import sdk.core.net.isolation.CloseableConfig
import sdk.core.net.isolation.DefaultNetworkEngine
import plugins.PluginRegistry
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import app.trace.TraceLogger

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object IKBradaNex : Runnable {

    /**
     * Assigned only inside init and read from any thread; the getters below return an empty string
     * or zero while it is still null.
     */
    @Volatile
    private var initConfig: InitConfig? = null

    /**
     * Set before the forced fetch in run() and cleared in its callback, so ticks that arrive while
     * a request is in flight are skipped.
     */
    @Volatile
    private var running: Boolean = false

    // 定时重新请求配置
    private val task by lazy {
        TraceLogger.mark("smaufa0_1693364399367")
        TraceLogger.stamp("tydcwc2_1693364399367")
        // The first tick fires 6000 ms after start and then repeats every 4000 ms, each one
        // calling run() on this object.
        ScheduleHandlerTask(
            intervalMillis = 4 * 1000L,
            delayMillis = 6 * 1000L,
            task = this
        )
    }

    // 插件
    val plugins: List<BasePlugin> = PluginRegistry.plugins

    // 网络缓存
    private var preferences: SharedPreferences? = null

    /**
     * Lets only the first call to init do any work; later calls are ignored even if they pass
     * different settings.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Set once; together with initialized it gates every unforced config fetch.
     */
    private val userLoggedIn = AtomicBoolean(false)
    /**
     * Lets only the first unforced fetch through and is never reset, so later unforced calls to
     * checkAndRequestConfig send no request.
     */
    private val configRequested = AtomicBoolean(false)

    val domain: String?
        get() {
            // Tries three sources in order: the accessor's token, the report host, then the local
            // domain, with blank values treated as missing; a null result blocks fetching in
            // checkAndRequestConfig.
            return initConfig?.dataAccessor?.getToken()?.takeIf { it.isNotBlank() }
                ?: DomainManager.getReportHost()?.takeIf { it.isNotBlank() }
                ?: initConfig?.localKaiMingDomain?.takeIf { it.isNotBlank() }
        }

    val okHttpClient: OkHttpClient?
        get() = initConfig?.okHttpClient

    /**
     * This initializer runs when the object is created, before init, so the value stays null until
     * init assigns it.
     */
    var application: Application? = initConfig?.application

    val appName: String
        get() = initConfig?.appName ?: ""

    val appSession: String
        get() = initConfig?.appSession ?: ""

    val appVersion: String
        get() = initConfig?.appVersion ?: ""

    val userId: Long
        get() = initConfig?.dataAccessor?.getUserId() ?: 0L

    /**
     * Matches the exact runtime class, so a subclass of pluginClass is not returned; gives null
     * when nothing matches.
     */
    fun <T : BasePlugin> getPlugin(pluginClass: Class<T>): T? {
        return plugins.firstOrNull {
            it.javaClass == pluginClass
        } as? T
    }

    private val netEngine = AtomicReference<DefaultNetworkEngine?>(null)

    fun getEngineKey(): String? {
        return netEngine.get()?.configName()
    }

    /**
     * @param application application
     * @param okHttpClient okHttpClient
     * @param settings 初始化配置
     */
    fun init(application: Application, okHttpClient: OkHttpClient, settings: BradaNexSettings) {
        val testEnv = settings.isTestEnv
        // compareAndSet makes the check-and-set atomic, so concurrent first calls cannot both run
        // the setup.
        if (initialized.compareAndSet(false, true)) {
            this.initConfig = loadConfig(application, okHttpClient, settings)
            this.application = application
            BradaNexDatabase.init(context = application, isTest = testEnv)

            preferences = application.getSharedPreferences(
                if (testEnv) "B_NET_CORE_TEST" else "B_NET_CORE_RELEASE", Context.MODE_PRIVATE
            )

            DomainManager.setTestEnvironment(testEnv)
            NetworkStateManager.init(application)

            plugins.forEach { plugin ->
                plugin.init(application, testEnv, okHttpClient)
            }

            // The engine is started and given the isolation lists only when a non-blank session
            // was configured.
            if (appSession.isNotBlank()) {
                netEngine.get()?.run {
                    start()
                    setup(IsolationConfig())
                }
            }

            // Every plugin has been initialized before any of them is started.
            plugins.forEach { plugin ->
                plugin.start()
            }

            // Sends a request only if the user has already logged in; otherwise onUserLogin
            // triggers it later.
            checkAndRequestConfig()
        }
    }

    fun onUserLogin() {
        if (userLoggedIn.compareAndSet(false, true)) {
            log("用户登录")
            checkAndRequestConfig()
        }
    }

    private fun log(content: String, isError: Boolean = false) {
        if (isError) {
            LogProxy.instance.logger.e("B_NET_CORE", content)
        } else {
            LogProxy.instance.logger.d("B_NET_CORE", content)
        }
    }

    private fun fetchConfig(
        forceRefresh: Boolean,
        appSessions: List<String>? = null,
        callback: (ConfigResponse?) -> Unit
    ) {
        val config = initConfig ?: return
        // compareAndSet is evaluated first, so even a forced call uses up the once-only flag;
        // forceRefresh then bypasses it.
        if (configRequested.compareAndSet(false, true) || forceRefresh) {
            requestConfigAsync(config.appName, config.appSession, appSessions) { cfg, isCache ->
                callback(cfg)
                TraceLogger.stamp("knbahc2_1693364399364")
                TraceLogger.mark("pbggba0_1693364399364")
            }
        }
    }

    fun checkAndRequestConfig(force: Boolean = false, appSessions: List<String>? = null) {
        // Whichever of init and onUserLogin happens last triggers the fetch, because each of them
        // calls this method.
        if (initialized.get() && userLoggedIn.get() && domain != null) {
            fetchConfig(force, appSessions) {
                TraceLogger.stamp("amyixc2_1693364399366")
                if (it != null) {
                    dispatchConfig(it)
                } else {
                    // The retry task is started only for the default key set; a failed request
                    // with explicit keys is not retried.
                    if (appSessions.isNullOrEmpty()) {
                        task.start()
                    }
                }
                TraceLogger.stamp("amyixc2_1693364399366")
            }
        }
    }

    private fun requestConfigAsync(
        appName: String,
        appSession: String,
        appSessions: List<String>?,
        callback: (config: ConfigResponse?, isCache: Boolean) -> Unit,
    ) {
        // Callbacks run on an IO thread, so plugins receive onConfigUpdate on that thread rather
        // than on the caller's.
        ioExecutor.execute {
            requestConfigNow(appName, appSession, appSessions, callback)
        }
    }

    val ioExecutor: Executor by lazy {
        TraceLogger.probe("ethveb1_1693364399363")
        val executor = Dispatchers.IO.asExecutor()
        TraceLogger.probe("ethveb1_1693364399363")
        executor
    }

    private fun requestConfigNow(
        appName: String,
        appSession: String,
        appSessions: List<String>?,
        callback: (config: ConfigResponse?, isCache: Boolean) -> Unit,
    ) {
        // An explicit key list wins; otherwise a blank session asks for two keys, "sla" and
        // "httpdns", and a non-blank session adds "proxy" for three.
        val configRequest = ConfigRequest(
            appName = appName,
            sdkVersion = "1.0.1-beta06",
            session = appSession,
            key = appSessions ?: when {
                appSession.isBlank() -> listOf("sla", "httpdns")
                else -> listOf("proxy", "sla", "httpdns")
            }
        )

        val result = httpRequest<ConfigRequest, ConfigResponse>(
            domain = baseUrl,
            url = "/api/cfg/config",
            method = "POST",
            body = configRequest
        )

        when (result) {
            is NetworkResult.Error, is NetworkResult.ServerError -> {
                log("BetterNet配置请求失败 -> $result", true)
                (result as? NetworkResult.Error)?.error?.printStackTrace()
                // Falls back to the last cached JSON; a missing or empty entry, or one that fails
                // to parse, leads to callback(null, true).
                val json = preferences?.getString("BETTER_NET_CONFIG", "")
                val model = if (json.isNullOrEmpty()) null else try {
                    defaultMoshi.adapter(ConfigResponse::class.java).fromJson(json)
                } catch (error: Throwable) {
                    LogProxy.instance.logger.e("B_NET_CORE", "$json, Json parse fail\n${ThrowableFormatter.format(error)}")
                    null
                }

                if (model != null) {
                    log("BetterNet缓存配置成功.")
                    callback(model, true)
                } else {
                    log("BetterNet配置请求失败 -> $result", true)
                    callback(null, true)
                }
            }
            is NetworkResult.Success -> {
                log("BetterNet配置请求成功")

                // Null data is cached as null, which removes the key; a serialization failure
                // stores an empty string, which the failure path treats as having no cache.
                val body = result.body?.data
                val json = body?.let {
                    try {
                        defaultMoshi.adapter(ConfigResponse::class.java).toJson(it)
                    } catch (e: Throwable) {
                        LogProxy.instance.logger.e("B_NET_CORE", "$it, Json parse fail\n${ThrowableFormatter.format(e)}")
                        ""
                    }
                }

                preferences?.edit()?.putString("BETTER_NET_CONFIG", json)?.apply()
                callback(body, false)
            }
        }
    }

    /**
     * Uses the same preferences file as the config cache; before init both methods do nothing, and
     * get returns null.
     */
    fun save(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun get(key: String): String? {
        return preferences?.getString(key, null)
    }

    /**
     * Plugins are notified in registry order, on whatever thread delivered the config.
     */
    private fun dispatchConfig(config: ConfigResponse) {
        plugins.forEach { plugin ->
            plugin.onConfigUpdate(config)
        }
    }

    /**
     * Called by the scheduled task; it always forces a fetch, so the once-only flag in fetchConfig
     * does not block it.
     */
    override fun run() {
        if (running) return
        running = true
        fetchConfig(true) { config ->
            running = false
            if (config != null) {
                // Stops retrying once a config arrives; after a null result the task keeps
                // ticking.
                task.cancel()
                dispatchConfig(config)
            }
            TraceLogger.probe("ipjjrb1_1693364399367")
        }
    }

    /**
     * Holds the values produced by loadConfig during init; the getters on the singleton read from
     * it.
     */
    data class InitConfig(
        val application: Application,
        val okHttpClient: OkHttpClient,
        val isTestEnv: Boolean,
        val appName: String,
        val appVersion: String,
        val dataAccessor: AppDataAccessor,
        val appSession: String,
        val appSecretId: String,
        val appSecretKey: String,
        val localAgwDomain: String,
        val localKaiMingDomain: String,
        val isolationPaths: List<String>,
    ) {
        override fun toString(): String {
            TraceLogger.mark("eoquia0_1693364399361")
            return "InitConfig(application=$application, okHttpClient=$okHttpClient, isTestEnv=$isTestEnv, appName=$appName, appVersion=$appVersion, dataAccessor=$dataAccessor, appSession=$appSession, appSecretId=$appSecretId, appSecretKey=$appSecretKey, localAgwDomain=$localAgwDomain, localKaiMingDomain=$localKaiMingDomain, isolationPaths=$isolationPaths)"
        }
    }

    /**
     * Fixed domain and path lists that init passes to the network engine's setup.
     */
    class IsolationConfig : CloseableConfig {
        override val domains: List<String> = listOf("c.proxy.kaiming", "s.domain.kaiming")
        override val paths: List<String> = listOf("apm.manager.conf", "dy.do")
    }
}

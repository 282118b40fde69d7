/*
 * Boots an app performance monitoring core once, owns its plugins, and turns them on or off
 * according to a remotely fetched configuration. init stores an immutable InitData in an atomic
 * reference, sets up storage, lifecycle, network and optional socket components, then builds,
 * initializes and starts the enabled plugins. Fetching the configuration waits for three
 * conditions that can be met in any order: init has run, setBusinessHost has stored a host, and
 * onLogin has been called. The fetch runs on a two-thread I/O pool and falls back to a config
 * cached in SharedPreferences when it fails; a null result is retried. handleConfig then either
 * opens reporting and passes the config to every plugin, or stops the plugins.
 */
package com.galleza.common.apm.apmcore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

import com.galleza.common.apm.apmcore.base.ScheduleHandlerTask
import com.galleza.common.apm.apmcore.base.database.ApmDatabase
import com.galleza.common.apm.apmcore.base.plugin.BasePlugin
import com.galleza.common.apm.apmcore.baseplugins.behavior.BehaviorPlugin
import com.galleza.common.apm.apmcore.baseplugins.crash.CrashPlugin
import com.galleza.common.apm.apmcore.baseplugins.startup.StartupPlugin
import com.galleza.common.apm.apmcore.commonabnormal.CommonAbnormalManager
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.managers.ApmLogPrinterManager
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager
import com.galleza.common.apm.apmcore.managers.DomainManager
import com.galleza.common.apm.apmcore.managers.MainThreadMsgDetector
import com.galleza.common.apm.apmcore.managers.NetworkStateManager
import com.galleza.common.apm.apmcore.model.NetworkResponseModel
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigRequest
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse
import com.galleza.common.apm.apmcore.socketmessenger.ApmSocketMessenger
import com.galleza.common.apm.apmcore.utils.executeRequest
import com.galleza.common.apm.apmcore.utils.formatDateTime
import com.galleza.common.apm.apmcore.utils.defaultMoshi
import com.galleza.common.apm.apmcore.utils.getDomain

import apm.settings.ApmSettings
import apm.settings.AppDataAccessor
import apm.anr.AnrPlugin
import apm.printer.PrinterLogType
import apm.lifecycle.ApmListener
import apm.device.ApiResult
import apm.device.appVersionName

import app.trace.TraceLogger

import com.squareup.moshi.Types

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object IKApm {

    val instance: IKApm
        get() = this

    private val logger = PrinterLogType("ApmCore")

    /**
     * Shared state is kept in atomics so flags can be tested and flipped with compareAndSet from
     * any thread. hasInvokeLogin and hasRequestConfig only ever move from false to true, while
     * startPlugins and stopPlugins toggle apmRunningState both ways.
     */
    private data class IKApmState(
        private val initData: AtomicReference<InitData?> = AtomicReference(null),
        val businessHost: AtomicReference<String?> = AtomicReference(null),
        val apmRunningState: AtomicBoolean = AtomicBoolean(false),
        val hasInvokeLogin: AtomicBoolean = AtomicBoolean(false),
        val hasRequestConfig: AtomicBoolean = AtomicBoolean(false)
    ) {
        fun getInitData(): AtomicReference<InitData?> {
            TraceLogger.trace("fgciha0_1693364399210")
            return initData
        }

        // Combines the five holders with the usual 31 multiplier. The atomic classes do not
        // override hashCode, so the result follows the holder objects' identity rather than their
        // current values.
        override fun hashCode(): Int {
            TraceLogger.trace("kqffja0_1693364399210")
            val result = (((initData.hashCode() * 31 + businessHost.hashCode()) * 31 + apmRunningState.hashCode()) * 31 +
                    hasInvokeLogin.hashCode()) * 31 + hasRequestConfig.hashCode()
            TraceLogger.trace("kqffja0_1693364399210")
            return result
        }
    }

    /**
     * Snapshot taken once in init. startupTimestamp is wall-clock milliseconds and
     * startupTimeFormatString is its formatted form, while startupUpTimestamp comes from
     * SystemClock.uptimeMillis. appSession is null whenever the socket session is not used.
     */
    data class InitData constructor(
        val application: Application,
        val okHttpClient: OkHttpClient,
        val appName: String,
        val appVersion: String,
        val isTestEnv: Boolean,
        val dataAccessor: AppDataAccessor?,
        val startupTimestamp: Long,
        val startupTimeFormatString: String,
        val startupUpTimestamp: Long,
        val appSession: String?
    ) {
    }

    private val state = IKApmState()

    /**
     * Supplies session and config keys to ApmSocketMessenger; it is registered only when init
     * resolved a non-null appSession.
     */
    private class ApmKeyProvider : ApmListener {

        override val sessionKeys: List<String> = listOf("c.proxy.kaiming")

        override val configKeys: List<String> = listOf("apm.manager.conf")
    }

    /**
     * Chosen in init by environment, so test and release builds keep separate cached configs under
     * the key apm_config. It stays null until init gets past its first-call check.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Created on first use as a fixed pool of two threads, all named ApmIoThread. It runs config
     * fetches and log uploads, so the calling methods return without waiting for them.
     */
    val ioExecutor: Executor by lazy {
        TraceLogger.trace("ludfua0_1693364399217")
        val executor = Executors.newFixedThreadPool(2) { runnable ->
            TraceLogger.mark("gwngmb1_1693364399217")
            TraceLogger.mark("erzeib1_1693364399217")
            Thread(runnable, "ApmIoThread")
        }
        TraceLogger.trace("ludfua0_1693364399217")
        executor.also { TraceLogger.record("oppgdc2_1693364399217") }
    }

    /**
     * Keyed by plugin class. init clears and refills it, so a later lookup must use the exact
     * runtime class the plugin was stored under.
     */
    private val plugins = ConcurrentHashMap<Class<out BasePlugin>, BasePlugin>()

    val application: Application?
        get() = getInitData()?.application

    fun getHttpClient(): OkHttpClient? {
        TraceLogger.mark("sqbgub1_1693364399221")
        TraceLogger.mark("awxkcb1_1693364399221")
        return getInitData()?.okHttpClient
    }

    /**
     * Looks up by exact class key and casts. It returns null when nothing was registered under
     * that class, for example AnrPlugin when enableAnrPlugin was false.
     */
    fun <T : BasePlugin> getPlugin(pluginClass: Class<T>): T? {
        val result = plugins[pluginClass]
        @Suppress("UNCHECKED_CAST")
        return result as? T
    }

    val initData: InitData?
        get() = getInitData()

    /**
     * The public initData property compiles to a getter named getInitData, so this private
     * function needs another JVM name to avoid a clashing signature.
     */
    @JvmName("readInitData")
    private fun getInitData(): InitData? {
        return state.getInitData().get()
    }

    fun init(application: Application, okHttpClient: OkHttpClient, settings: ApmSettings) {
        val currTime = System.currentTimeMillis()
        // The socket session is only used when the messenger is available and, in the test environment, only when forced
        val appSession = if (settings.appSession == null || (settings.isTestEnv && !settings.forceSocketConn) || !ApmSocketMessenger.isAvailable) null else settings.appSession
        // InitData is built before the compareAndSet. A repeated init still computes it but then
        // returns without touching anything, so only the first call's settings take effect.
        val newData = InitData(application, okHttpClient, settings.appName, application.appVersionName, settings.isTestEnv, settings.appDataAccessor, currTime, formatDateTime(currTime), SystemClock.uptimeMillis(), appSession)
        if (!state.getInitData().compareAndSet(null, newData)) {
            return
        }
        // These run before the first log call below, which goes through ApmLogPrinterManager.
        ApmDatabase.init(application, settings.isTestEnv)
        MainThreadMsgDetector.start()
        ApmLogPrinterManager.init(application)

        log(if (settings.isTestEnv) "开始初始化测试环境APM" else "开始初始化正式环境APM")

        preferences = application.getSharedPreferences(if (settings.isTestEnv) {
            "APM_TEST"
        } else {
            "APM_RELEASE"
        }, Context.MODE_PRIVATE)

        DomainManager.setTestEnvironment(settings.isTestEnv)
        NetworkStateManager.init(application)

        AppLifecycleManager.registerLifecycle(application)

        appSession?.let {
            ApmSocketMessenger.apply {
                start()
                register(ApmKeyProvider())
            }
        }

        // Built locally, then copied into the shared map after clearing it.
        val pluginMap = HashMap<Class<out BasePlugin>, BasePlugin>()

        if (settings.enableCrashPlugin) {
            pluginMap[CrashPlugin::class.java] = CrashPlugin()
        }
        if (settings.enableStartupPlugin) {
            pluginMap[StartupPlugin::class.java] = StartupPlugin(settings.launcherActivities)
        }
        if (settings.enableAnrPlugin) {
            pluginMap[AnrPlugin::class.java] = AnrPlugin()
        }
        if (settings.enableBehaviorPlugin) {
            pluginMap[BehaviorPlugin::class.java] = BehaviorPlugin()
        }

        // otherPlugins are added last, so one whose class matches a built-in plugin replaces that
        // plugin.
        settings.otherPlugins.forEach { plugin ->
            pluginMap[plugin.javaClass] = plugin
        }

        plugins.clear()
        plugins.putAll(pluginMap)

        // Every plugin is initialized with the application before any of them is started.
        plugins.forEach {
            it.value.init(application)
        }

        // Plugins start right away, before any remote config is known. apmRunningState becomes
        // true here, so a later open config finds it already set and does not start them a second
        // time.
        startPlugins(isStart = true)

        // 上报APM创建
        val apmReportData = ApmReportData("INIT")
        // The INIT record is only saved, not sent at once.
        CommonAbnormalManager.report(apmReportData, dealStrategy = CommonAbnormalManager.AbnormalDealStrategy.OnlySave)

        // This fetches only if onLogin and setBusinessHost were both called before init.
        requestConfigIfReady()
    }

    fun isRunning() = state.apmRunningState.get()

    /**
     * Acts only on the false-to-true transition of apmRunningState, and a call while already
     * running does nothing. With isStart false the flag is set but no plugin's start is called.
     */
    private fun startPlugins(isStart: Boolean = true) {
        if (!state.apmRunningState.compareAndSet(false, true)) {
            return
        }
        if (!isStart) {
            return
        }
        for ((_, plugin) in plugins) {
            plugin.start()
        }
    }

    /**
     * Only the true-to-false transition calls stop on each plugin, so repeated closed configs stop
     * the plugins once.
     */
    private fun stopPlugins() {
        if (!state.apmRunningState.compareAndSet(true, false)) {
            return
        }
        for ((_, plugin) in plugins) {
            plugin.stop()
        }
    }

    /**
     * APM opens only with a non-null apm section whose isOpen equals 1; any other value or a
     * missing section closes it. Example: isOpen 0 arriving while running calls stop on every
     * plugin.
     */
    private fun handleConfig(configResponse: ConfigResponse?) {
        val apmConfig = configResponse?.apm
        if (configResponse != null && apmConfig != null && apmConfig.isOpen == 1) {
            // 启动 apm:
            // 启动公共处理器
            CommonAbnormalManager.start()
            startPlugins(isStart = false)
            log("开启APM")
            // Each plugin receives the full response, not just the apm section.
            plugins.forEach { (_, plugin) -> plugin.onConfig(configResponse) }
        } else {
            stopPlugins()
            log("关闭APM")
        }
        TraceLogger.record("oknnec2_1693364399221")
    }

    /**
     * A null host is ignored and leaves any earlier host in place. Otherwise the domain is set
     * before the config attempt, and CommonAbnormalManager is refreshed after it.
     */
    fun setBusinessHost(businessHost: String?) {
        if (businessHost == null) {
            return
        }
        // 设置上报domain
        DomainManager.setBusinessDomain(businessHost)
        state.businessHost.set(businessHost)
        requestConfigIfReady()
        CommonAbnormalManager.refresh()
    }

    /**
     * The first call flips hasInvokeLogin, tries the config fetch and reports LOGIN at once. Later
     * calls report again only when isForceLogin is false, so a forced call after the first does
     * nothing. The logged isCheckSession value is isForceLogin.
     */
    fun onLogin(isForceLogin: Boolean = false) {
        if (state.hasInvokeLogin.compareAndSet(false, true)) {
            log("用户登录, isCheckSession: $isForceLogin")
            requestConfigIfReady()
            val apmReportData = ApmReportData("LOGIN")
            CommonAbnormalManager.report(apmReportData, dealStrategy = CommonAbnormalManager.AbnormalDealStrategy.ReportNow)
        } else {
            if (!isForceLogin) {
                log("用户登录, isCheckSession: $isForceLogin")
                // 上报登录成功
                val apmReportData = ApmReportData("LOGIN")
                CommonAbnormalManager.report(apmReportData, dealStrategy = CommonAbnormalManager.AbnormalDealStrategy.ReportNow)
            }
        }
    }

    /**
     * Each message goes both to ApmLog under the tag APM and to the printer manager with the
     * ApmCore logger.
     */
    fun log(msg: String, isError: Boolean = false) {
        if (isError) {
            ApmLog.error("APM", msg)
        } else {
            ApmLog.info("APM", msg)
        }
        ApmLogPrinterManager.printLog(logger, msg, isError)
    }

    /**
     * Nothing happens before init. Without forceRequest only the first caller wins
     * hasRequestConfig, so duplicate triggers from init, setBusinessHost and onLogin start a
     * single fetch, while forced retries bypass the flag. The isFromCache flag is dropped here.
     */
    private fun requestConfig(forceRequest: Boolean, onResult: (ConfigResponse?) -> Unit) {
        getInitData()?.let { initData ->
            if (state.hasRequestConfig.compareAndSet(false, true) || forceRequest) {
                fetchConfigAsync(initData.appName, initData.appSession) { config, _ ->
                    TraceLogger.mark("ueqqqb1_1693364399218")
                    TraceLogger.tag("onqdnd3_1693364399218")
                    onResult(config)
                    TraceLogger.trace("ugizra0_1693364399218")
                }
            }
        }
    }

    /**
     * Saves the record without sending it, and runs on the caller's thread, unlike uploadLogs.
     */
    fun reportLogs(logsType: String, logsContent: String) {
        val apmReportData = ApmReportData("APM_LOGS", logsType, logsContent)
        CommonAbnormalManager.save(apmReportData, dealStrategy = CommonAbnormalManager.AbnormalDealStrategy.OnlySave)
    }

    fun uploadLogs(logsType: String, logsContent: String) {
        ioExecutor.execute { reportLogs(logsType, logsContent) }
    }

    /**
     * Example with the default retryTimes of 3: a null result schedules a forced retry with 2,
     * then 1, then 0, and the task at 0 stops, so at most four requests are made, each retry after
     * startDelay 2000L. A cached config counts as a result, so a retry happens only when neither
     * the network nor the cache supplied one.
     */
    fun requestConfigIfReady(forceRequest: Boolean = false, retryTimes: Int = 3) {
        // All three preconditions must hold, so whichever of init, onLogin and setBusinessHost
        // runs last is the one that starts the fetch.
        if (getInitData() != null && state.hasInvokeLogin.get() && state.businessHost.get() != null) {
            requestConfig(forceRequest) { configResult ->
                TraceLogger.tag("ofqvsd3_1693364399219")
                TraceLogger.tag("mnzaed3_1693364399219")
                if (configResult != null) {
                    handleConfig(configResult)
                } else {
                    // Retry after a delay while attempts remain
                    ScheduleHandlerTask(false, startDelay = 2000L) {
                        // The countdown is checked inside the task, so the final failure still
                        // schedules one task, which ends without fetching.
                        if (retryTimes > 0) {
                            requestConfigIfReady(true, retryTimes - 1)
                        }
                        TraceLogger.record("fjlntc2_1693364399219")
                        TraceLogger.tag("fmjubd3_1693364399219")
                    }.start()
                }
                TraceLogger.tag("ofqvsd3_1693364399219")
            }
        }
    }

    fun fetchConfigAsync(
        appName: String,
        appSession: String?,
        onFinish: (ConfigResponse?, isFromCache: Boolean) -> Unit
    ) {
        // Because this runs on ioExecutor, onFinish is called on an ApmIoThread, and so are
        // handleConfig and each plugin's onConfig.
        ioExecutor.execute { fetchConfig(appName, appSession, onFinish) }
    }

    private fun fetchConfig(
            appName: String, appSession: String?,
            onFinish: (ConfigResponse?, isFromCache: Boolean) -> Unit
    ) {
        // With a null or empty appSession the request asks for three modules; otherwise proxy is
        // added as a fourth.
        val configReqBody = ConfigRequest(
            appName, "3.0.4-beta07", appSession, when {
                appSession == null || appSession.isEmpty() -> listOf("apm", "sla", "diagnosis")
                else -> listOf("apm", "proxy", "sla", "diagnosis")
            }
        )
        val domain = getDomain()
        // A missing domain fails without any network call and goes to the cache fallback below.
        val apiResult: ApiResult<ConfigResponse> = if (domain == null) {
            ApiResult.Error(Throwable("上报域名为空: /api/cfg/config"))
        } else {
            try {
                // A serialization failure is logged, and an empty body is sent instead of
                // aborting.
                val body: String? = try { defaultMoshi.adapter(ConfigRequest::class.java).toJson(configReqBody) } catch (cause: Throwable) { "".also { ApmLog.error("APM_JSON", "$configReqBody, Json parse fail: ${cause.message}") } }
                val response = executeRequest("/api/cfg/config", "POST", domain, null, null, body?.toRequestBody("application/json".toMediaType()))
                val rspString = response.body?.string()
                val rsp = rspString?.let {
                    try { defaultMoshi.adapter<NetworkResponseModel<ConfigResponse>>(Types.newParameterizedType(NetworkResponseModel::class.java, ConfigResponse::class.java)).fromJson(it) } catch (cause: Throwable) { null.also { _ -> ApmLog.error("APM_JSON", "$rspString, Json parse fail: ${cause.message}") } }
                }
                // Success needs an HTTP success code, a parsed body and dmError 0. For example,
                // HTTP 200 with dmError 1 becomes ServerError carrying the parsed model and the
                // raw text.
                if (response.isSuccessful && rsp != null && rsp.dmError == 0) {
                    ApiResult.Success(response.code, rsp)
                } else {
                    ApiResult.ServerError(response.code, rsp, rspString)
                }
            } catch (t: Throwable) {
                // Anything thrown while sending or reading the response becomes Error and is
                // handled like a server error.
                ApiResult.Error(t)
            }
        }

        when (apiResult) {
            is ApiResult.Error, is ApiResult.ServerError -> {
                log("APM配置请求失败 -> $apiResult", isError = true)
                // On either failure the last cached config is parsed. A null preferences object or
                // any parse failure ends in onFinish(null, true), which makes requestConfigIfReady
                // retry.
                val cache = preferences?.getString("apm_config", "")
                val configCache = try { cache?.run { defaultMoshi.adapter(ConfigResponse::class.java).fromJson(this) } } catch (cause: Throwable) { null.also { ApmLog.error("APM_JSON", "$cache, Json parse fail: ${cause.message}") } }
                if (configCache != null) {
                    log("APM缓存配置成功.")
                    onFinish(configCache, true)
                } else {
                    log("APM配置请求失败 -> $apiResult", isError = true)
                    onFinish(null, true)
                }
            }
            is ApiResult.Success -> {
                log("APM配置请求成功")
                val configResponse = apiResult.body?.data
                // 缓存配置
                preferences?.edit()?.putString("apm_config", try { configResponse?.run { defaultMoshi.adapter(ConfigResponse::class.java).toJson(this) } } catch (cause: Throwable) { "".also { ApmLog.error("APM_JSON", "$configResponse, Json parse fail: ${cause.message}") } })?.apply()
                // data may be null even on success, and a null here also leads to the retry path.
                onFinish(configResponse, false)
            }
        }
        TraceLogger.record("eivctc2_1693364399221")
    }
}

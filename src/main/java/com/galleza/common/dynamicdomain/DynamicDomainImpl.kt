/*
 * Keeps an in-memory map of named domains and fills it from several sources: the persisted
 * DomainStore through loadCachedDomains, remote config from cos URLs (cached ones first, then
 * configured ones), then slb URLs, and finally a bundled DomainCache as a fallback.
 * startRefreshDomains runs refreshTask on the IO dispatcher, and the first source that yields
 * domains decides whether the listener gets onFinish or onStop. When only bundled domains were
 * found, a handler on dynamicHandlerThread repeats the network refresh every 2000 ms until it
 * succeeds, then pushes a snapshot through onDomainsChanged. Every remote attempt is recorded in
 * ReportCollector and flushed once per refresh task, and failures are also reported to the apm
 * domain. The map is concurrent because the IO thread, the handler thread and callers of getDomain
 * all use it.
 */
package com.galleza.common.dynamicdomain

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Base64
import app.logging.LogProxy
import app.bradanex.dynamicdomain.DomainCache
import app.bradanex.dynamicdomain.DomainConfig
import app.bradanex.dynamicdomain.DomainListener
import app.bradanex.dynamicdomain.parseDomainResponse
import app.bradanex.dynamicdomain.parseResponse
import app.bradanex.dynamicdomain.DomainResult
import app.bradanex.dynamicdomain.ParseResult
import app.bradanex.dynamicdomain.ReportCollector
import app.bradanex.dynamicdomain.getAppName
import app.bradanex.dynamicdomain.getNetworkType
import app.trace.TraceLogger
import com.galleza.common.dynamicdomain.network.dynamicDomainServer
import com.galleza.common.dynamicdomain.network.dynamicHandlerThread
import com.galleza.common.dynamicdomain.network.reportDomainResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * key is handed only to the bundled DomainCache, while DomainStore is keyed by configs.key, so the
 * two caches can be selected by different keys.
 */
internal class DynamicDomainImpl constructor(
    private val context: Context,
    val configs: DomainConfig,
    private val domainUpdateListener: DomainListener,
    private val key: String? = null
) {
    /**
     * This single map is what getDomain reads and what every source writes into, and the same
     * instance is handed to SocketReceiver.
     */
    private val domains: ConcurrentHashMap<String, String> by lazy {
        TraceLogger.step("lycnsc2_1693364399175")
        TraceLogger.end("sjcrqd3_1693364399175")
        TraceLogger.begin("msmikb1_1693364399175")
        ConcurrentHashMap()
    }
    /**
     * Persisted cache selected by configs.isTest and configs.key; besides business domains it
     * holds the cached cos URLs and a flag recording whether a first-refresh failure was already
     * reported.
     */
    private val domainStore: DomainStore by lazy {
        TraceLogger.end("czalsd3_1693364399174")
        val store = DomainStore(context, configs.isTest, configs.key)
        TraceLogger.begin("ewurqb1_1693364399174")
        TraceLogger.step("hjehvc2_1693364399174")
        TraceLogger.end("czalsd3_1693364399174")
        store
    }
    /**
     * Wraps Dispatchers.IO as an Executor, so the blocking Retrofit execute() calls inside
     * refreshTask never run on the caller's thread.
     */
    private val ioExecutor: Executor by lazy {
        TraceLogger.end("xwwojd3_1693364399176")
        TraceLogger.step("vocnpc2_1693364399176")
        val executor = Dispatchers.IO.asExecutor()
        TraceLogger.end("qhsnad3_1693364399176")
        TraceLogger.step("urfsuc2_1693364399176")
        executor
    }
    private val socketReceiver: SocketReceiver by lazy {
        TraceLogger.step("asxtac2_1693364399182")
        TraceLogger.step("szviqc2_1693364399182")
        val receiver = SocketReceiver(configs, domainStore, domainUpdateListener, domains)
        TraceLogger.step("asxtac2_1693364399182")
        receiver
    }
    /**
     * loadDomains runs once inside apply on first access, so every later read of
     * localDomains.domains sees the loaded data.
     */
    private val localDomains: DomainCache by lazy {
        TraceLogger.end("frwlrd3_1693364399177")
        DomainCache(context, configs.isTest, key).apply {
            loadDomains()
            TraceLogger.end("gfradd3_1693364399177")
            TraceLogger.step("hgcoac2_1693364399177")
        }
    }
    /**
     * Bound to the looper of dynamicHandlerThread, so delayed rechecks run there rather than on
     * the IO pool; it is created only when the first recheck is scheduled.
     */
    private val netCheckHandler by lazy {
        TraceLogger.mark("uekgya0_1693364399182")
        val looper = dynamicHandlerThread.looper
        val handler = NetCheckHandler(this, looper)
        TraceLogger.begin("khkneb1_1693364399182")
        handler
    }
    /**
     * Created eagerly; it gathers one record per cos or slb attempt until refreshTask calls flush.
     */
    private val reporter = ReportCollector(configs)

    /**
     * A live value takes precedence over the bundled one, and the getter reads again on each
     * access, so reports made after replaceDomains use the new value; it is null when neither
     * source has the key.
     */
    private val apmDomain: String?
        get() = domains["kaiming_apm"] ?: localDomains.domains?.get("kaiming_apm")

    /**
     * Returns null for an unknown key and for every key until some source has filled the map.
     */
    internal fun getDomain(key: String) = domains[key]

    internal fun hasDomains(): Boolean = domains.isNotEmpty()

    /**
     * New entries are written before stale keys are dropped, so a key present in both the old
     * and new maps stays readable through getDomain the whole time.
     */
    internal fun replaceDomains(newDomains: Map<String, String>) {
        TraceLogger.end("oefihd3_1693364399197")
        TraceLogger.end("cknnid3_1693364399197")
        domains.putAll(newDomains)
        // retainAll on the key view removes entries from the map itself, so an empty newDomains
        // leaves the map empty.
        domains.keys.retainAll(newDomains.keys)
    }

    /**
     * handleMessage calls refreshAll synchronously on the handler thread; on failure it posts the
     * same message again after 2000 ms, and this class sets no retry limit, so it keeps going
     * until a remote source succeeds.
     */
    @Suppress("DEPRECATION")
    private class NetCheckHandler(
        private val impl: DynamicDomainImpl,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            TraceLogger.begin("tlbzlb1_1693364399181")
            TraceLogger.end("jvxbgd3_1693364399181")
            w { "Refresh domains By Net" }
            if (impl.refreshAll()) {
                // toMap copies the map, so later replacements do not change what the listener
                // received.
                impl.domainUpdateListener.onDomainsChanged(impl.domains.toMap())
            } else {
                sendEmptyMessageDelayed(MSG_PEER_BY_NET, 2000)
            }
        }
    }

    internal fun startRefreshDomains() {
        ioExecutor.execute {
            refreshTask()
        }
        TraceLogger.end("cvwxkd3_1693364399197")
        TraceLogger.end("gvhugd3_1693364399197")
    }

    /**
     * Example: refreshAll fails and the bundled domains load, so hasDomain becomes true and
     * canReCheck is true: onFinish fires and a network recheck is queued. If refreshAll succeeds,
     * canReCheck stays false and no recheck runs. If both fail, onStop fires and the failure may
     * be reported.
     */
    private fun refreshTask() {
        var hasDomain = refreshAll()
        @Suppress("TestOnly") val canReCheck = if (!hasDomain) {
            hasDomain = loadLocalDomains()
            hasDomain
        } else {
            false
        }
        if (hasDomain) {
            domainUpdateListener.onFinish()
            if (canReCheck) {
                w { "Refresh domains success: by local,start reCheck" }
                netCheckHandler.sendEmptyMessageDelayed(MSG_PEER_BY_NET, 2000)
            }
            d { "Refresh domains success." }
        } else {
            domainUpdateListener.onStop()
            d { "Refresh domains fail." }
            // The stored flag limits this report to once per DomainStore; runCatching keeps a
            // failing report from skipping markRefreshError or the flush below.
            if (!domainStore.hasReportedRefreshError) {
                runCatching {
                    reportDomainResult(
                        apmDomain = apmDomain,
                        app = context.getAppName().orEmpty(),
                        domainConfig = configs.slbUrls.joinToString {
                            val text = it.toString()
                            TraceLogger.begin("fvwreb1_1693364399186")
                            TraceLogger.mark("qigeoa0_1693364399186")
                            text
                        },
                        exceptionPhase = "第一次启动域名刷新失败",
                        exceptionMessage = "",
                        traceId = null,
                        netWorkType = getNetworkType(context),
                        appConfig = configs
                    )
                }
                domainStore.markRefreshError()
            }
        }
        // Runs on both the success path and the failure path, so the records from this task are
        // always sent with the current apm domain.
        reporter.flush(apmDomain)
    }

    /**
     * putAll merges without clearing, so entries already in the map survive; the listener gets
     * onStart when the cache had entries and onRetry when it was null or empty.
     */
    internal fun loadCachedDomains() {
        val cachedDomains = domainStore.domains
        domains.putAll(cachedDomains)
        if (cachedDomains.isNullOrEmpty()) {
            d { "Get domain from cache fail." }
            domainUpdateListener.onRetry()
        } else {
            d { "Get domain from cache success." }
            domainUpdateListener.onStart()
        }
        TraceLogger.mark("kvlvva0_1693364399197")
    }

    private fun loadLocalDomains(): Boolean {
        // Example: with 3 or more entries (say, from loadCachedDomains) the bundled list is
        // skipped and the call counts as success; with 0 to 2 entries, the bundled domains are
        // merged on top.
        if (domains.size > 2) {
            return true
        }
        val localDomains = localDomains.domains
        return if (localDomains.isNullOrEmpty()) {
            false
        } else {
            domains.putAll(localDomains)
            true
        }
    }

    /**
     * Tries each URL in turn and stops at the first ParseSuccess, which persists the new cos URLs
     * and business domains and returns true. A transport failure, a non-2xx reply, an undecodable
     * body or ParseFail moves on to the next URL. ParseResult.Empty returns false at once without
     * trying the remaining URLs.
     */
    private fun refreshCosDomains(): Boolean {
        val staticCos = configs.cosUrls
        @Suppress("UNCHECKED_CAST") val cacheCos =
            domainStore.cosUrls.mapNotNull<String?, HttpUrl> { it?.toHttpUrlOrNull() }
        (cacheCos + staticCos).forEach { url ->
            // 请求 Retrofit 接口获取配置
            var originResponse: Response<String>? = null
            val start = SystemClock.uptimeMillis()
            var error: Throwable? = null
            try {
                originResponse = dynamicDomainServer.fetchRawConfig(url).execute()
            } catch (e: Throwable) {
                error = e
            }
            // uptimeMillis is unaffected by wall-clock changes, and the elapsed time covers failed
            // calls too, so onFailure and onResponse both get a duration.
            val elapsed = SystemClock.uptimeMillis() - start
            // 请求错误
            when {
                // originResponse stays null only when execute threw, and error then holds that
                // throwable.
                originResponse == null -> {
                    e { "Update cos domains fail: $url" }
                    domainUpdateListener.onFailure(url.toString(), elapsed, error)
                }
                else -> {
                    val errorCode = originResponse.code()
                    val errorMsg = originResponse.message()
                    domainUpdateListener.onResponse(url.toString(), errorCode, elapsed, errorMsg)
                    if (!originResponse.isSuccessful) {
                        // 请求失败
                        runCatching {
                            reportDomainResult(
                                apmDomain = apmDomain,
                                app = context.getAppName().orEmpty(),
                                domainConfig = url.toString(),
                                exceptionPhase = "errorCode:$errorCode,errorMsg:$errorMsg",
                                exceptionMessage = "cos http error",
                                traceId = originResponse.headers()["trace_id"],
                                netWorkType = getNetworkType(context),
                                appConfig = configs
                            )
                            reporter.addRecord(url.toString(), errorCode, false)
                        }
                    } else {
                        // 解析配置数据
                        val result = kotlin.runCatching {
                            val base64Data = originResponse.body() ?: ""
                            // The body is treated as Base64 text; a malformed payload makes
                            // Base64.decode throw, and runCatching turns that into the failure
                            // handled below.
                            String(Base64.decode(base64Data, Base64.DEFAULT), Charsets.UTF_8)
                        }
                        // 解析配置失败
                        val content = result.getOrElse { error ->
                            e { "Parse cos domains fail,$error ${error.message}" }
                            error.printStackTrace()
                            // Ends only this URL's iteration, so the next cos URL is tried.
                            return@forEach
                        }
                        when (val parsedDomains = parseResponse(configs, content)) {
                            // Returns from refreshCosDomains itself, not just from the lambda, so
                            // refreshAll falls through to the slb URLs.
                            ParseResult.Empty -> return false
                            is ParseResult.ParseFail -> e { "Parse cos domains fail" }
                            is ParseResult.ParseSuccess -> {
                                // Storing the cos URLs first means the next refresh tries the URLs
                                // delivered here before the configured ones.
                                domainStore.setCosUrls(parsedDomains.cosUrls)
                                domainStore.saveDomains(parsedDomains.businessDomains)
                                replaceDomains(parsedDomains.businessDomains)
                                d { "Update cos domains success: $url" }
                                reporter.addRecord(url.toString(), 0, true)
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Sends configs.appAlias and keyWithVersion to each slb URL in order; the first ParseSuccess
     * is persisted, becomes the live map and returns true. Any failure is reported and recorded
     * before the next URL is tried, and an empty slbUrls list returns false.
     */
    private fun refreshSlbDomains(): Boolean {
        configs.slbUrls.forEach { url ->
            // 请求 Retrofit 接口获取域名
            val start = SystemClock.uptimeMillis()
            var originResponse: Response<String>? = null
            var error: Throwable? = null
            try {
                originResponse = dynamicDomainServer.fetchDomains(
                    url = url,
                    app = configs.appAlias,
                    config = configs.keyWithVersion
                ).execute()
            } catch (e: Throwable) {
                error = e
            }
            val elapsed = SystemClock.uptimeMillis() - start
            // 根据请求结果处理
            when {
                originResponse == null -> {
                    // 请求错误
                    e { "Update slb domains fail: $error, url: $url" }
                    domainUpdateListener.onFailure(url.toString(), elapsed, error)
                }
                else -> {
                    val errorCode = originResponse.code()
                    val errorMsg = originResponse.message()
                    domainUpdateListener.onResponse(url.toString(), errorCode, elapsed, errorMsg)
                    d { "Update slb domains success: $url" }
                    val errorBody = originResponse.body()
                    if (!originResponse.isSuccessful) {
                        // 请求失败
                        runCatching {
                            reportDomainResult(
                                apmDomain = apmDomain,
                                app = context.getAppName().orEmpty(),
                                domainConfig = url.toString(),
                                exceptionPhase = "errorCode:$errorCode,errorMsg:$errorMsg",
                                exceptionMessage = "slb http error",
                                traceId = originResponse.headers()["trace_id"],
                                netWorkType = getNetworkType(context),
                                appConfig = configs
                            )
                            reporter.addRecord(url.toString(), errorCode, false)
                        }
                    } else {
                        // 解析域名信息
                        when (val parsedDomains = parseDomainResponse(configs, errorBody.orEmpty())) {
                            is DomainResult.ParseSuccess -> {
                                domainStore.saveDomains(parsedDomains.domains)
                                replaceDomains(parsedDomains.domains)
                                reporter.addRecord(url.toString(), 0, true)
                                return true
                            }
                            // 解析配置失败
                            is DomainResult.ParseFail -> {
                                runCatching {
                                    reportDomainResult(
                                        apmDomain = apmDomain,
                                        app = context.getAppName().orEmpty(),
                                        domainConfig = url.toString(),
                                        exceptionPhase = errorBody.toString(),
                                        exceptionMessage = "slb parse error",
                                        traceId = originResponse.headers()["trace_id"],
                                        netWorkType = getNetworkType(context),
                                        appConfig = configs
                                    )
                                }
                                // A ParseFail without an errorCode is recorded as -1.
                                reporter.addRecord(url.toString(), parsedDomains.errorCode ?: -1, false)
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun refreshAll(): Boolean {
        // The || short-circuits, so slb servers are contacted only when every cos attempt failed
        // or the cos pass returned early with Empty.
        return refreshCosDomains() || refreshSlbDomains()
    }

    fun release() {

    }

    companion object {
        /**
         * The only message code NetCheckHandler uses, both for the first recheck posted by
         * refreshTask and for each retry.
         */
        private const val MSG_PEER_BY_NET = 4
    }
}

private const val TAG = "B_NET_Domain"

/**
 * Because the helpers are inline and invoke the lambda directly, the message string is built on
 * every call, before LogProxy sees it.
 */
private inline fun d(message: () -> String) {
    LogProxy.logger.d(TAG, message())
}

private inline fun w(message: () -> String) {
    LogProxy.logger.w(TAG, message())
}

private inline fun e(message: () -> String) {
    LogProxy.logger.e(TAG, message())
}

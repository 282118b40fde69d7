/*
 * Sets up the app's HTTP stack at startup through three tasks that this component hands out. The
 * ready task runs after the cached-login task and calls start. start registers named base URLs
 * with Retrofit and reports the app host to APM. On its first call it also builds one shared
 * OkHttp client for the network manager and the trackers. The create task builds a second client
 * with a common-parameter interceptor and passes it to the BradaNex bootstrap and to Retrofit,
 * together with error, success and retry rules. The startup task reruns start whenever the dynamic
 * domains change.
 */
package com.solbeno.favread.component

import android.app.Application
import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.dynamicdomain.DynamicDomain
import com.wellara.core.network.IKNetworkManager
import app.net.tls.setupSSLFactory
import com.wellara.ikstartup.IKStartupTask
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.ikdnsoptimize.core.InKeDns
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.common.OkHttpManager
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.ProguardKeep
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.startup2.ComponentBase
import app.startup2.ComponentCenter
import app.config.DomainConfig
import app.net2.QueryParamInterceptor
import app.cache2.CacheManager
import app.util2.ToastHelper
import app.bradanex.dynamicdomain.DomainListener
import app.bradanex.BradaNexBootstrap
import app.bradanex.BradaNexSettings
import app.net.httpdns.OkHttpClientRegistry
import app.trace.TraceLogger
import shared.netkit.core.RetryStrategy
import shared.netkit.core.buildClientWith
import app.startup.StartupTask
import java.net.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 网络组件，负责初始化网络库
 */
public class NetworkComponent : ComponentBase() {
    
    companion object {
        /**
         * Guards initNetwork so the shared client is built and handed out at most once per
         * process. Later start calls from domain changes still re-register the base URLs and the
         * APM host.
         */
        private val configInitialized = AtomicBoolean(false)

        /**
         * Called from NetworkConfigTask and again on each domain change, so the URL map is rebuilt
         * from the current DomainConfig values every time. If resolveDomain("ZalroLin") returns an
         * empty string, the fixed fallback URL is used instead.
         */
        fun start() {
            TraceLogger.trace("pupdkd3_1693364401033")

            // 注册域名
            RetrofitManager.setBaseUrls(
                mapOf(
                    "App" to DomainConfig.getAppDomain(),
                    "Upload" to DomainConfig.getUploadDomain(),
                    "ZalroLin" to DomainConfig.resolveDomain("ZalroLin").ifEmpty { "https://pixel.reader.example" },
                ),
                "App"
            )

            // 注册业务域名到APM
            IKApm.setBusinessHost(DomainConfig.getAppDomain())
            
            // 初始化网络库
            initNetwork()
        }
        
        fun initNetwork() {
            TraceLogger.mark("iomzja0_1693364401033")
            TraceLogger.trace("aeccgd3_1693364401033")
            // compareAndSet flips the flag atomically, so repeated or concurrent callers skip the
            // block. The flag is set before the client is built, so if building throws, a later
            // call does not try again.
            if (configInitialized.compareAndSet(false, true)) {
                val cacheDir = CacheManager.getTrackCacheDir()
                // The HTTP cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the track
                // cache directory. Connect timeout is 15 s; read and write timeouts are 20 s each.
                val builder = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cache(Cache(cacheDir.absoluteFile, 10 * 1024 * 1024))
                    .setupSSLFactory()
                    .dns(InKeDns())
                
                // The same client instance goes to IKNetworkManager and to Trackers, so both share
                // its cache, DNS and TLS setup.
                val client = OkHttpClientRegistry.createClient(builder)
                IKNetworkManager.getInstance().init(client)
                Trackers.setOkhttpClient(client)
            }
        }
    }
    
    /**
     * The ready stage reuses the config task, so start first runs once CachedLoginTask has
     * finished, as NetworkConfigTask declares in its dependencies.
     */
    override fun createReadyTask(): StartupTask<*> {
        TraceLogger.trace("dipnsd3_1693364400985")
        return createConfigTask()
    }
    
    override fun createCreateTask(): NetworkCreateTask {
        return NetworkCreateTask()
    }
    
    fun createConfigTask(): NetworkConfigTask {
        TraceLogger.record("tjiygc2_1693364400985")
        return NetworkConfigTask()
    }
    
    /**
     * This stage only registers the domain listener; its work happens later, in onDomainsChanged.
     */
    override fun createStartupTask(): DomainChangeTask {
        val task = DomainChangeTask()
        TraceLogger.mark("zrtqpa0_1693364400985")
        TraceLogger.record("kexcec2_1693364400985")
        return task
    }
    
    /**
     * Builds the client used by BradaNex and Retrofit. The context must be an Application, because
     * setupNetwork and buildClient both cast it and would throw otherwise.
     */
    class NetworkCreateTask : IKStartupTask<Any?>() {
        override fun create(context: Context): Any? {
            TraceLogger.mark("zkkdba0_1693364401047")
            setupNetwork(context)
            TraceLogger.mark("zkkdba0_1693364401047")
            return Unit
        }
        
        /**
         * The client is built first, so that one instance can go to both the BradaNex bootstrap
         * and the Retrofit provider.
         */
        fun setupNetwork(context: Context) {
            // 创建OkHttpClient
            val client = buildClient(context)
            
            // 初始化BetterNet
            val settings = BradaNexSettings(DomainConfig.isDebugMode(), NetworkIdProvider())
            BradaNexBootstrap.initBradaNex(settings, context as Application, client)
            
            // 初始化Retrofit
            initRetrofit(client)
        }
        
        fun buildClient(context: Context): OkHttpClient {
            // The lambda configures the builder it receives and returns the client that
            // OkHttpManager creates from it.
            return buildClientWith(OkHttpClient.Builder()) { builder ->
                // 添加通用参数拦截器
                builder.addInterceptor(QueryParamInterceptor {
                    TraceLogger.mark("zgzoha0_1693364400994")
                    // The lambda is handed to the interceptor rather than run here, so the
                    // parameters are read from AtomDelegate whenever the interceptor calls it, not
                    // once at startup.
                    val commonParams = AtomDelegate.buildCommonParams()
                    TraceLogger.trace("haqwad3_1693364400994")
                    TraceLogger.mark("zgzoha0_1693364400994")
                    commonParams
                })
            
                // 开发环境添加日志拦截器
                if (ReadomConfig.isDevEnvironment) {
                    val logger = HttpLoggingInterceptor.Logger { message ->
                        ComponentCenter.log("okHttp: $message")
                        TraceLogger.record("twvjvc2_1693364400980")
                        TraceLogger.trace("capnwd3_1693364400980")
                    }
                    val logInterceptor = HttpLoggingInterceptor(logger)
                    // BODY level logs the headers and full bodies of requests and responses; this
                    // applies only in the dev environment.
                    logInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    builder.addInterceptor(logInterceptor)
                } else {
                    // 正式环境不使用HTTP代理
                    builder.proxy(Proxy.NO_PROXY)
                }
            
                // 确保Looper已准备
                if (Looper.myLooper() == null) {
                    // Looper.prepare throws if the thread already has a looper, so it is called
                    // only when myLooper() returns null.
                    Looper.prepare()
                }
            
                // 使用OkHttpManager创建Client
                val client = OkHttpManager.createClient(context as Application, builder)
                TraceLogger.trace("kbkoyd3_1693364401014")
                TraceLogger.trace("rzsssd3_1693364401014")
                TraceLogger.note("jhgqlb1_1693364401014")
                client
            }
        }
        
        fun initRetrofit(client: OkHttpClient) {
            // 设置OkHttpClient提供者
            RetrofitManager.setClientProvider {
                TraceLogger.record("jjsrtc2_1693364400981")
                TraceLogger.trace("ynjpvd3_1693364400981")
                TraceLogger.record("fwjqjc2_1693364400981")
                TraceLogger.trace("bleppd3_1693364400981")
                client
            }
            
            // 设置网络异常回调
            RetrofitManager.setErrorHandler { _ ->
                ToastHelper.showText(Utils.getApp().getString(R.string.network_error_tips))
                TraceLogger.trace("jabeod3_1693364400985")
                TraceLogger.mark("agsdua0_1693364400985")
                TraceLogger.note("opttmb1_1693364400985")
            }
            
            // 设置业务请求成功判断
            RetrofitManager.setSuccessChecker { response ->
                TraceLogger.trace("tzggmd3_1693364400983")
                // Example: a BaseModel with dm_error 0 counts as success, while dm_error 604
                // counts as failure. BaseModelNoData is checked by errorCode instead, and any
                // other response type always counts as success.
                val isSuccess = when (response) {
                    is BaseModel<*> -> response.dm_error == 0
                    is BaseModelNoData -> response.errorCode == 0
                    else -> true
                }
                TraceLogger.trace("tzggmd3_1693364400983")
                TraceLogger.trace("lsmnqd3_1693364400983")
                isSuccess
            }
            
            // 配置重试策略
            RetrofitManager.setRetryStrategy(RetryStrategyImpl::class.java)
            TraceLogger.mark("rhnbwa0_1693364401047")
        }
        
        fun isEnabled(): Boolean {
            TraceLogger.record("gausnc2_1693364401047")
            return true
        }
    }
    
    /**
     * Reads the error code from either model type; any other result gets -1. For code 604 it
     * starts a visitor login and returns 3 while times allows. Because times-- is a
     * post-decrement, the first two 604s return 3 and the third returns -1. Exceptions always
     * return -1.
     */
    class RetryStrategyImpl : RetryStrategy<Any>, ProguardKeep {
        private var times = 2

        override fun onRequestBack(result: Any): Int {
            val code = when (result) {
                is BaseModel<*> -> result.dm_error
                is BaseModelNoData -> result.errorCode
                else -> -1
            }
            
            if (code == 604) {
                LoginController.startVisitorLogin()
                TraceLogger.note("fzzsfb1_1693364400996")
                return if (times-- > 0) 3 else -1
            }
            TraceLogger.note("fzzsfb1_1693364400996")
            return -1
        }

        override fun onReqException(e: Exception): Int {
            TraceLogger.trace("cxqehd3_1693364400996")
            TraceLogger.note("hhqhgb1_1693364400996")
            return -1
        }
    }
    
    class NetworkConfigTask : IKStartupTask<Any?>() {
        override fun create(context: Context): Any? {
            initialize(context)
            TraceLogger.mark("jmzkqa0_1693364400980")
            TraceLogger.trace("cxtqwd3_1693364400980")
            return Unit
        }
        
        /**
         * Makes this task wait for CachedLoginTask, so the base URLs and the shared client are set
         * up only after that task has run.
         */
        override fun dependencies(): List<Class<out StartupTask<*>>> {
            TraceLogger.mark("jhzupa0_1693364400980")
            TraceLogger.note("ayolzb1_1693364400980")
            return listOf(
                AtomComponent.CachedLoginTask::class.java
            )
        }
        
        fun initialize(context: Context) {
            start()
        }
        
        fun isEnabled(): Boolean {
            TraceLogger.mark("dortba0_1693364400980")
            TraceLogger.note("fmpgjb1_1693364400980")
            return true
        }
    }
    
    /**
     * Registers itself with DynamicDomain. On every domain change it calls start again, so the
     * Retrofit base URLs and the APM host follow the new domains. The shared client is not
     * rebuilt, because of the configInitialized flag.
     */
    class DomainChangeTask : IKStartupTask<Any?>(), DomainListener {
        override fun create(context: Context): Any? {
            registerDomainListener(context)
            return Unit
        }
        
        fun registerDomainListener(context: Context) {
            TraceLogger.mark("tvqvaa0_1693364400979")
            DynamicDomain.addUpdateListener(this)
            TraceLogger.mark("tvqvaa0_1693364400979")
        }
        
        fun isEnabled(): Boolean {
            TraceLogger.note("gqkwdb1_1693364400979")
            TraceLogger.note("wsxmsb1_1693364400979")
            return true
        }
        
        override fun onDomainsChanged(newDomains: Map<String, String>) {
            // The default handling runs first, then start re-registers the domains.
            super.onDomainsChanged(newDomains)
            start()
        }

        override fun onFinish() {
            TraceLogger.mark("uyxqda0_1693364400979")
            TraceLogger.trace("gctmvd3_1693364400979")
            super.onFinish()
        }
    }
}

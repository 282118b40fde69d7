/*
 * Sets up app performance monitoring (lag analysis and exception diagnosis) at app creation and
 * tells the monitoring SDKs when a user logs in. The create task builds settings whose data
 * accessor is read back by the SDK, then starts monitoring with an OkHttp client built by
 * generateClient. The companion userId is shared state: LoginTask writes it as soon as it is
 * constructed, and the accessor reads it, falling back to LoginManager2.uid while it is still 0.
 */
package com.solbeno.favread.component

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import app.apm.diagnosis.DiagnosisPlugin
import app.apm.lag.LagPlugin
import app.config.DomainConfig
import app.login.LoginInfo
import app.login.LoginManager2
import app.net2.QueryParamInterceptor
import app.startup2.ComponentBase
import app.startup2.ComponentCenter
import apm.settings.AppDataAccessor
import apm.settings.createApmSettings
import apm.settings.initApm
import apm.settings.withDefaults
import apm.settings.withPlugin
import com.galleza.bradanex.IKBradaNex
import com.galleza.common.apm.apmcore.IKApm
import com.wellara.bellemex.BelleMex
import com.wellara.ikstartup.IKStartupTask
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.common.OkHttpManager
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.storage.ReadomConfig
import shared.netkit.core.buildClientWith
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.startup.StartupTask
import java.net.Proxy

class ApmComponent : ComponentBase() {

    companion object {

        /**
         *  设置当前用户的id
         */
        var userId = 0L

    }

    /**
     * Every request gets the common query parameters from AtomDelegate. Dev builds log full
     * request and response bodies through ComponentCenter.log, while other builds bypass any
     * system proxy. The context must be an Application, or the cast throws.
     */
    private fun generateClient(context: Context): OkHttpClient {
        return buildClientWith(OkHttpClient.Builder()) {
            it.addInterceptor(QueryParamInterceptor {
                AtomDelegate.buildCommonParams()
            })

            if (ReadomConfig.isDevEnvironment) {
                val logger = HttpLoggingInterceptor({
                    ComponentCenter.log("okHttp: ${it}")
                }).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }

                it.addInterceptor(logger)
            } else {
                it.proxy(Proxy.NO_PROXY)
            }

            // Makes sure the calling thread has a Looper before OkHttpManager.createClient runs; a
            // thread that already has one is left alone.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }

            OkHttpManager.createClient(context as Application, it)
        }
    }


    override fun createCreateTask(): StartupTask<*>? {
        return onAppCreateTask()
    }

    private fun onAppCreateTask(): IKStartupTask<Unit> {
        return IKStartupTask.create(
            ApmComponent::class.java.canonicalName + ":create"
        ) {
            // The settings are named "favread", and their debug flag follows
            // DomainConfig.isDebugMode().
            val apmSettings = createApmSettings("favread", DomainConfig.isDebugMode(), object : AppDataAccessor {

                override val channel: String?
                    get() = super.channel

                // Zero means no login has been recorded yet. For example, with Companion.userId 0
                // and LoginManager2.uid 42, the accessor reports 42, while once a LoginTask sets 7
                // it reports 7.
                override val userId: Long?
                    get() = if (Companion.userId == 0L) LoginManager2.uid else Companion.userId

                override val customData: Map<String, String>
                    get() = mapOf(
                        "用户行为追踪" to BelleMex.getCurrentTraceId()
                    )

            }, kotlin.collections.listOf(SplashActivity::class.java))

            // withDefaults is only called on API level 23 (M) or lower.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                apmSettings.withDefaults()
            }

            /**
             * 卡顿分析 + 异常诊断系统
             */
            val settings = apmSettings
                .withPlugin(LagPlugin())
                .withPlugin(DiagnosisPlugin())

            // The same context is used for both the Application cast and the HTTP client.
            settings.initApm(it as Application, generateClient(it))
        }

    }

    override fun createLoginTask(loginInfo: LoginInfo): StartupTask<*>? {
        return LoginTask(loginInfo)
    }

    /**
     * userId is assigned in the constructor, not in create, so the accessor reports the new uid
     * even before this asynchronous task runs.
     */
    class LoginTask(loginInfo: LoginInfo) : IKStartupTask<Unit>() {
        init {
            userId = loginInfo.uid
        }

        override fun create(applicationContext: Context) {
           initApm(applicationContext)
        }

        override fun isAsync(): Boolean = true


        private fun initApm(context: Context) {
            IKBradaNex.onUserLogin()
            IKApm.onLogin()
        }

    }
}

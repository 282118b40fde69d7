/*
 * Sets up the app process: attachBaseContext records startup time, applies the language context
 * and initialises utilities, version info and components, then onCreate hands the Application to
 * ComponentCenter, loads config and starts Firebase with a push handler, and onTerminate
 * dispatches shutdown.
 */
package com.solbeno.favread

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galleza.common.apm.apmcore.baseplugins.startup.StartupHook
import com.solbeno.favread.setting.language.LanguageContextWrapper
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.refresh.RefreshFooter
import com.solbeno.favread.ui.refresh.RefreshHeader

import app.billing2.FirebaseHolder
import app.config.DomainConfig
import app.startup2.ComponentCenter
import app.push.FirebasePushHandler

class BookApp : Application() {

    override fun attachBaseContext(base: Context?) {

        // Runs before super so the recorded time comes ahead of all other startup work in this
        // method.
        StartupHook.recordStartupTime()
        //绑定当前语言的context
        super.attachBaseContext(LanguageContextWrapper.wrapContext(base))
        Utils.init(this)
        ReadomConfig.setVersionInfo("FAVREAD2.0.0_Android", "prod")
        DomainConfig.initDebugMode()
        // Receives the unwrapped base rather than the language-wrapped context given to super.
        ComponentCenter.onAppAttach(base!!)
    }

    override fun onCreate() {
        super.onCreate()
        ComponentCenter.onAppCreate(this)
        ReadomConfig.initConfig()
        // Fixed to false here instead of being read from config.
        val isAdvertisingTracking = false
        val pushHandler = FirebasePushHandler(this)
        FirebaseHolder.init(this, isAdvertisingTracking, pushHandler)
    }

    override fun onTerminate() {
        super.onTerminate()
        ComponentCenter.dispatchShutdown()
    }


    /**
     * Companion values are set once when BookApp's class initialises, so startTime comes before
     * attachBaseContext, and mainHandler posts to the main thread from any caller.
     */
    companion object {
        /**
         * 记录程序启动时间
         */
        val startTime: Long = System.currentTimeMillis()

        /**
         * 主线程handler
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Registering at class load sets these creators before any activity can build a refresh
         * layout.
         */
        init {
            // The app's own pull and load views are every SmartRefreshLayout's defaults.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshFooter(context) }
        }
    }
}

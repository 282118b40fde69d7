package com.galleza.bradanex.base.plugin

import android.app.Application
import app.logging.LogProxy
import com.galleza.bradanex.base.plugin.model.ConfigResponse
import okhttp3.OkHttpClient

/**
 * A BradaNex plugin. IKBradaNex calls init once, then start, and onConfigUpdate with each config
 * that it gets from the server.
 */
abstract class BasePlugin {
    open val name: String
        get() = javaClass.simpleName

    open val tag: String
        get() = name

    open fun init(application: Application, isDebug: Boolean, okHttpClient: OkHttpClient) =
        onInit(application, isDebug, okHttpClient)

    open fun onInit(application: Application, testEnv: Boolean, okHttpClient: OkHttpClient) {}

    open fun start() {}

    open fun stop() {}

    open fun onConfigUpdate(config: ConfigResponse?) = onConfig(config)

    open fun onConfig(config: ConfigResponse?) {}

    fun i(msg: String) = log(msg)

    fun log(msg: String, isError: Boolean = false) {
        if (isError) LogProxy.logger.e(tag, msg) else LogProxy.logger.i(tag, msg)
    }
}

package com.zalrolin.web2app

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.net.ApiService
import com.blankj.utilcode.util.ScreenUtils
import com.cynorex.network.RetrofitManager
import java.util.Locale

/**
 * Web-to-app attribution client. It reports the install (first start) or a session, the user's
 * login data and purchases to the "ZalroLin" base URL, and keeps the w2a data that the host hands
 * back for the next report. Each report calls its callback with the error text, or "" on success;
 * f() holds the outcome of the latest report.
 */
object HM {

    private const val HOST = "ZalroLin"
    private const val PREFS = "zalrolin_web2app"
    private const val KEY_W2A = "w2a_data_encrypt"
    private const val KEY_INSTALLED = "installed"

    /** The same client, for callers that reach it as HM.a. */
    val a: HM
        get() = this

    private var app: Application? = null
    private var trackerHost = ""
    private var latest = Outcome("")

    /** Outcome of a report: e() is its error text, empty after a success. */
    class Outcome(private val error: String) {
        fun e(): String = error
    }

    fun f(): Outcome = latest

    /**
     * Starts the client: the first start of the app reports the install, later starts a session.
     * key, when not empty, is the w2a data the app was installed with.
     */
    fun g(application: Application, host: String, key: String, callback: (String) -> Unit) {
        app = application
        trackerHost = host
        if (key.isNotEmpty()) saveW2aData(key)
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.getBoolean(KEY_INSTALLED, false)) {
            report({ onInstall(OnInstallParam(deviceId(), "Install", deviceInfo(), w2aData())) }, callback) {
                prefs.edit().putBoolean(KEY_INSTALLED, true).apply()
                it.getData()?.advData?.firstOrNull()?.let { data -> saveW2aData(data) }
            }
        } else {
            report({ onSession(OnSessionParam(deviceId(), w2aData())) }, callback) {}
        }
    }

    /** Reports the logged-in user's email, Facebook id and phone. */
    fun i(email: String?, fbId: String?, phone: String?, callback: (String) -> Unit) {
        val param = UserDataUpdateParam(deviceId(), email ?: "", fbId ?: "", "", phone ?: "", w2aData() ?: "")
        report({ userDataUpdate(param) }, callback) {
            it.getData()?.w2aDataEncrypt?.takeIf { data -> data.isNotEmpty() }?.let { data -> saveW2aData(data) }
        }
    }

    /** Reports a purchase event with its currency, value, content type and content ids. */
    fun h(
        eventName: String,
        currency: String,
        value: String,
        contentType: String,
        contentIds: List<String>,
        callback: (String) -> Unit
    ) {
        val data = CustomData(
            eventId = "$eventName-${System.currentTimeMillis()}",
            eventName = eventName,
            currency = currency,
            value = value,
            contentType = contentType,
            contentIds = contentIds.toMutableList()
        )
        report({ onPurchase(OnPurchaseParam(deviceId(), data, w2aData() ?: "")) }, callback) {}
    }

    private fun <R : app.net.ApiResponse<*>> report(
        call: suspend ApiService.(ApiService) -> R,
        callback: (String) -> Unit,
        done: (R) -> Unit
    ) {
        RetrofitManager.request(
            ApiService::class.java,
            call,
            { result ->
                if (result.getCode() == 0) {
                    done(result)
                    finish("", callback)
                } else {
                    finish("code ${result.getCode()}", callback)
                }
            },
            { result -> finish("code ${result.getCode()}", callback) },
            error = { finish(it.toString(), callback) },
            host = HOST
        )
    }

    private fun finish(error: String, callback: (String) -> Unit) {
        latest = Outcome(if (error.isEmpty()) "" else "$trackerHost: $error")
        callback(error)
    }

    private fun w2aData(): String? = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY_W2A, null)

    private fun saveW2aData(data: String) {
        app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(KEY_W2A, data)?.apply()
    }

    private fun deviceId(): DeviceId {
        val androidId = app?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        return DeviceId(androidId = androidId ?: "")
    }

    private fun deviceInfo(): DeviceInfo = DeviceInfo(
        brand = Build.BRAND,
        model = Build.MODEL,
        language = Locale.getDefault().language,
        osVersion = Build.VERSION.RELEASE,
        screenSize = "${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}"
    )
}

/*
 * Builds the app's common request parameters and appends them to URLs, using the shared
 * AtomManager model. init starts AtomManager and pushes a config that carries the persisted device
 * id. buildCommonParams merges the model's map with cached AppsFlyer and SIM values and with
 * ReadomConfig settings, and appendParams writes that map into a URL's query. The model, the
 * cached ids and the teenager flag stay in this singleton across calls.
 */
package com.solbeno.favread.common

import android.content.Context
import android.icu.util.TimeZone
import android.os.Build
import android.telephony.TelephonyManager
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.quavatro.ingkee.atom.AtomManager
import com.quavatro.ingkee.atom.AtomModel
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicBoolean

object AtomDelegate {
    /**
     * Resolved on first access and then kept, so every later read gets the same model instance.
     */
    private val atomModel: Lazy<AtomModel> = lazy {
        TraceLogger.log("cbuqxd3_1693364403145")
        val model = AtomManager.getInstance().model
        TraceLogger.mark("idisoa0_1693364403145")
        model
    }
    private val initialized = AtomicBoolean(false)
    /**
     * Read from ReadomConfig once, when the object is created; after that only setTeenager changes
     * it.
     */
    private var isTeenager = if (ReadomConfig.isTeenager()) "1" else "0"
    var appsFlyerId: String? = null
    var simCountryIso: String? = null

    val isInitialized: Boolean
        get() {
            TraceLogger.mark("fxgqqa0_1693364403149")
            TraceLogger.log("chwssd3_1693364403149")
            return initialized.get()
        }

    fun init(context: Context) {
        // The flag is set before AtomManager is started, so isInitialized already reports true
        // while this call is still running.
        initialized.set(true)
        AtomManager.getInstance().init(context)
        AtomManager.getInstance().newConfig()
            .setDeviceBrand(getDeviceId())
            .also { it.clientChannel = "A2200000000000001" }
            .apply()
    }

    fun appendParams(origin: String, params: Map<String, String>? = null): String {
        TraceLogger.trace("cdlgtc2_1693364403149")
        val allParams = buildCommonParams()
        params?.forEach { entry -> allParams[entry.key] = entry.value }
        if (allParams.isEmpty()) {
            TraceLogger.trace("cdlgtc2_1693364403149")
            return origin
        }
        // the fragment is put aside and appended again after the query
        var referencePart = ""
        var newUrl = origin
        val referenceIndex = newUrl.indexOf("#")
        if (referenceIndex > 0) {
            val parts = newUrl.split("#")
            newUrl = parts[0]
            referencePart = parts[1]
        }
        var paramsIndex = newUrl.indexOf("?")
        val stringBuilder = StringBuilder(newUrl)
        for (entry in allParams) {
            val value = entry.value
            if (value.isNullOrEmpty()) {
                continue
            }
            if (paramsIndex < 0) {
                paramsIndex = stringBuilder.length
                stringBuilder.append("?")
            } else {
                stringBuilder.append("&")
            }
            stringBuilder.append(entry.key).append("=").append(value)
        }

        if (referenceIndex > 0) {
            stringBuilder.append("#").append(referencePart)
        }

        val result = stringBuilder.toString()
        TraceLogger.trace("cdlgtc2_1693364403149")
        return result
    }

    fun buildCommonParams(): MutableMap<String, String> {
        val commonParams = atomModel.value.toMap()
        // Cached once it is non-empty, so later calls skip the AppsFlyer query. The SIM lookup
        // below is retried on each call while its value stays empty, and runCatching swallows any
        // failure in it.
        if (appsFlyerId.isNullOrEmpty()) {
            appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(Utils.getApp())
        }
        if (simCountryIso.isNullOrEmpty()) {
            runCatching {
                val telephonyManager =
                    Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                simCountryIso = telephonyManager.simCountryIso ?: ""
            }
        }
        appsFlyerId?.let {
            commonParams["appsflyer_id"] = it
        }
        simCountryIso?.let {
            commonParams["country_iso"] = it
        }
        commonParams["is_teenager"] = isTeenager
        commonParams["app_name"] = "favread"
        val config = ReadomConfig
        commonParams["lang"] =
            config.mmkvLazy.value.getString("LANGUAGE", "en") ?: "en"
        commonParams["gaid"] = config.channel
        commonParams["identity_id"] = config.extraInfo
        commonParams["brand"] = Build.BRAND
        // TimeZone.getRegion from android.icu needs API 24, so older devices send no sys_region
        // key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            commonParams["sys_region"] = TimeZone.getRegion(TimeZone.getDefault().id)
        }
        return commonParams
    }

    fun getAtomModel(): Lazy<AtomModel> {
        TraceLogger.trace("huwdqc2_1693364403149")
        TraceLogger.trace("huwdqc2_1693364403149")
        return atomModel
    }

    fun getSmid(): String {
        return atomModel.value.smid
    }

    /**
     * Generated once as the MD5 hex of a random 16-character string, stored under "devi", and
     * returned unchanged on later calls.
     */
    fun getDeviceId(): String {
        val config = ReadomConfig
        var deviceId = config.mmkvLazy.value.getString("devi", "")
        if (deviceId.isNullOrEmpty()) {
            deviceId = CryptUtils.md5Hex(CryptUtils.randomString(16))
            config.mmkvLazy.value.putString("devi", deviceId)
        }
        return deviceId
    }

    fun updateSession(uid: Long, session: String) {
        val uidStr = uid.toString()
        // Pushes new user ids to AtomManager only when the uid or the session differs from what
        // the model already holds.
        if (uidStr != atomModel.value.uid || session != atomModel.value.sid) {
            AtomManager.getInstance().newConfig().setUserIds(uidStr, session).apply()
        }
    }

    fun release() {
        AtomManager.getInstance().model
    }

    fun setTeenager(teenager: Boolean) {
        isTeenager = if (teenager) "1" else "0"
    }
}

/*
 * Persists the dynamic domain map, a list of COS URLs and a refresh-error flag in a dedicated MMKV
 * instance. Construction opens the lazy MMKV handle and wipes the whole store whenever the SDK
 * version constant, the test-environment flag or the key differs from what was last recorded.
 * Domains are written as a JSON object alongside an MD5 checksum, and reads discard the stored
 * JSON when the checksum no longer matches. Each write is followed by sync().
 */
package com.galleza.common.dynamicdomain

import android.content.Context
import com.tencent.mmkv.MMKV
import app.logging.LogProxy
import app.trace.TraceLogger
import org.json.JSONObject
import java.security.MessageDigest

class DomainStore(context: Context, private val testEnv: Boolean, private val key: String) {

    /**
     * MMKV.initialize must run before mmkvWithID, so both happen together on first access, which
     * is the reset check in init.
     */
    private val mmkv by lazy {
        MMKV.initialize(context)
        val store = MMKV.mmkvWithID(DYNAMIC_DOMAIN_MMKV_ID)
        TraceLogger.touch("skmcdd3_1693364399152")
        store
    }

    init {
        resetIfVersionChanged()
    }

    /**
     * On first run the stored version is null, so the store is cleared and the three markers are
     * written. A later change in testEnv or key drops cached domains, COS URLs and the
     * refresh-error flag together. Returns true only when it cleared.
     */
    private fun resetIfVersionChanged(): Boolean {
        val storeVersion = mmkv.getString(STORE_SDK_VERSION_KEY, null)
        val isTestEnv = mmkv.getBoolean(STORE_TEST_ENV_KEY, false)
        val storeKeyVersion = mmkv.getString(STORE_KEY_VERSION_KEY, null)
        if (SDK_VERSION_NAME != storeVersion
            || isTestEnv != testEnv
            || storeKeyVersion != key) {
            LogProxy.logger.d(LOG_TAG, "domainStore clearAll")
            mmkv.clearAll()
            mmkv.putString(STORE_SDK_VERSION_KEY, SDK_VERSION_NAME)
            mmkv.putString(STORE_KEY_VERSION_KEY, key)
            mmkv.putBoolean(STORE_TEST_ENV_KEY, testEnv)
            mmkv.sync()
            return true
        }
        return false
    }

    /**
     * Returns an empty map when nothing is stored or the checksum check fails.
     */
    val domains: Map<String, String>
        get() {
            TraceLogger.mark("ncdbec2_1693364399153")
            TraceLogger.touch("gaofnd3_1693364399153")

            val domains = mmkv.getString(STORE_DOMAINS_JSON_KEY, "")
            if (domains.isNullOrBlank()) {
                return emptyMap()
            }

            // Stored domains are only trusted when their checksum still matches
            val domainsMd5 = mmkv.getString(STORE_DOMAINS_MD5_KEY, "")
            // Removing both keys means later reads stop at the blank check instead of failing the
            // checksum again.
            if (domainsMd5 != md5(domains)) {
                mmkv.remove(STORE_DOMAINS_JSON_KEY)
                mmkv.remove(STORE_DOMAINS_MD5_KEY)
                mmkv.sync()

                return emptyMap()
            }

            val result = mutableMapOf<String, String>()
            val jsonObject: JSONObject
            // A parse failure is only logged; any entries already added stay in the returned map.
            try {
                jsonObject = JSONObject(domains)
                for (key in jsonObject.keys()) {
                    if (key.isNullOrEmpty()) {
                        continue
                    }
                    result[key] = jsonObject.optString(key) ?: ""
                }
            } catch (t: Throwable) {
                LogProxy.logger.e(LOG_TAG, "Parse domains fail: $domains\n" + t.stackTraceToString())
            }

            return result
        }

    /**
     * Splits on the same ", " separator that setCosUrls joins with; an unset key yields an empty
     * list.
     */
    val cosUrls: List<String>
        get() {
            TraceLogger.touch("wfkaod3_1693364399153")
            return mmkv.getString(STORE_COS_URLS_KEY, null)?.split(", ") ?: emptyList()
        }

    /**
     * Stays true until resetIfVersionChanged clears the store, since nothing here sets it back to
     * false.
     */
    val hasReportedRefreshError: Boolean get() = mmkv.getBoolean(STORE_REFRESH_ERROR_KEY, false)

    fun markRefreshError() {
        mmkv.putBoolean(STORE_REFRESH_ERROR_KEY, true)
        mmkv.sync()
    }

    /**
     * Entries with a blank key or value are dropped. An empty map still stores "{}" with its
     * checksum, which reads back as an empty map. If building the JSON throws, nothing is written
     * and the previous domains remain.
     */
    fun saveDomains(domains: Map<String, String>) {
        var json: String? = null
        try {
            json = JSONObject().apply {
                for ((key, value) in domains) {
                    if (key.isBlank() || value.isBlank()) {
                        continue
                    }
                    put(key, value)
                }
            }.toString()
        } catch (t: Throwable) {
            LogProxy.logger.e(LOG_TAG, "Domain store fail\n" + t.stackTraceToString())
        }
        if (json != null) {
            val md5 = md5(json)
            mmkv.putString(STORE_DOMAINS_MD5_KEY, md5)
            mmkv.putString(STORE_DOMAINS_JSON_KEY, json)
            mmkv.sync()
        }
    }

    /**
     * An empty list removes the key rather than storing an empty string, so cosUrls then returns
     * an empty list.
     */
    fun setCosUrls(cosUrls: List<String>) {
        TraceLogger.enter("pnxbpb1_1693364399153")
        if (cosUrls.isEmpty()) {
            mmkv.remove(STORE_COS_URLS_KEY)
        } else {
            mmkv.putString(STORE_COS_URLS_KEY, cosUrls.joinToString(", "))
        }
        mmkv.sync()
        TraceLogger.enter("pnxbpb1_1693364399153")
    }

    /**
     * Uppercase hex of the MD5 digest, two characters per byte and 32 in total; the domains getter
     * accepts the JSON only if this matches what saveDomains stored.
     */
    private fun md5(message: String) =
        MessageDigest.getInstance("MD5")
            .digest(message.toByteArray())
            .joinToString("") {
                TraceLogger.mark("ouohuc2_1693364399151")
                String.format("%02X", it)
            }

    companion object {
        private const val LOG_TAG = "B_NET_Domain"
        private const val SDK_VERSION_NAME = "1.0.1-beta06"
        private const val DYNAMIC_DOMAIN_MMKV_ID = "dynamic_domain_mmkv_id"
        private const val STORE_SDK_VERSION_KEY = "SDK_VERSION"
        private const val STORE_KEY_VERSION_KEY = "KEY_VERSION"
        private const val STORE_TEST_ENV_KEY = "is_test_env"
        private const val STORE_COS_URLS_KEY = "cos_urls"
        private const val STORE_DOMAINS_JSON_KEY = "domains_json_key"
        private const val STORE_DOMAINS_MD5_KEY = "domains_md5_key"
        private const val STORE_REFRESH_ERROR_KEY = "has_reported_refresh_error"
    }
}

/*
 * Reads a Base64-encoded JSON asset chosen by environment, decodes it and builds an
 * IKBradaNex.InitConfig that combines JSON values with the caller's application, client,
 * environment flag and data accessor. Any failure along the way is logged and rethrown wrapped, so
 * no partial config is returned. parseStringList turns the optional path array into a list.
 */
package bradanex.config

import android.app.Application
import android.util.Base64
import app.bradanex.BradaNexSettings
import app.logging.LogProxy
import com.galleza.bradanex.IKBradaNex
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStreamReader

internal fun loadConfig(
    application: Application,
    okHttpClient: OkHttpClient,
    userSettings: BradaNexSettings
): IKBradaNex.InitConfig {
    try {
        // For a test environment this yields bradaNex/test_bradanex_config.json, otherwise
        // bradaNex/bradanex_config.json.
        val fileName = buildString {
            append("bradaNex/")
            if (userSettings.isTestEnv) {
                append("test_")
            }
            append("bradanex_config.json")
        }
        // The asset holds Base64-encoded JSON
        val assetString = InputStreamReader(application.assets.open(fileName)).use { reader ->
            reader.readText()
        }.let { decodeString ->
            Base64.decode(decodeString, Base64.DEFAULT).let { String(it) }
        }
        val configJson = JSONObject(assetString)
        // Each getString key is required and throws if absent; only isolation_paths may be
        // missing, giving an empty list.
        return IKBradaNex.InitConfig(
            application = application,
            okHttpClient = okHttpClient,
            isTestEnv = userSettings.isTestEnv,
            /** appName: String */
            appName = configJson.getString("app_name"),
            /** appVersionCode: String */
            appVersion = configJson.getString("app_version"),
            /** appDataAccessor: AppDataAccessor */
            dataAccessor = userSettings.appDataAccessor,
            /** appSession: String */
            appSession = configJson.getString("app_session"),
            /** secretId: String */
            appSecretId = configJson.getString("secret_id"),
            /** secretKey: String */
            appSecretKey = configJson.getString("secret_key"),
            /** agwDomain: String */
            localAgwDomain = configJson.getString("agw_domain"),
            /** kaimingDomain: String */
            localKaiMingDomain = configJson.getString("kaiming_domain"),
            /** preConnListenDomain: List<String> */
            isolationPaths = parseStringList(configJson.optJSONArray("isolation_paths"))
        )
    } catch (e: Exception) {
        LogProxy.logger.e("B_NET_CORE", "config文件本地解析失败," + e)
        // The original exception is kept as the cause, so a missing asset, bad Base64 or bad JSON
        // still surfaces to the caller.
        throw Exception("assets目录config解析失败", e)
    }
}

@PublishedApi
internal fun parseStringList(jsonArray: JSONArray?) = jsonArray?.let {
    val result = ArrayList<String>()
    for (index in 0 until jsonArray.length()) {
        result.add(jsonArray.getString(index))
    }
    result
} ?: emptyList()

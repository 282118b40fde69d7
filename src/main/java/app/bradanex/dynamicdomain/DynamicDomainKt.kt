/*
 * Reads the Base64-encoded JSON files bundled under assets/bradaNex/dynamicDomain and turns them
 * into a domain map or a DomainConfig. File names take an optional app alias prefix, and the
 * test-environment flag picks either the file or the JSON keys. loadDefaultDomains turns any
 * failure into null, while loadDomainConfig lets I/O and JSON errors reach the caller.
 * getNetworkType labels the current connection, and mobile connections without a proxy host go to
 * getMobileNetworkType for a generation label.
 */
package app.bradanex.dynamicdomain

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Proxy
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.PermissionChecker
import app.logging.LogProxy
import app.trace.TraceLogger
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The asset name is alias plus "_", then "test_" in the test environment, then
 * default_domain.json. For example, alias "demo" with testEnv true gives
 * demo_test_default_domain.json, and a null alias with testEnv false gives default_domain.json.
 * Any exception inside runCatching is logged and becomes null.
 */
internal fun loadDefaultDomains(context: Context, testEnv: Boolean, appAlias: String?): Map<String,String>? {
    val file = (appAlias?.plus("_")?:"")+ "${if (testEnv) "test_" else ""}default_domain.json"
    return runCatching {
        val text = InputStreamReader(context.assets.open("bradaNex/dynamicDomain/$file"))
            .use {
                it.readText()
            }
        // The asset holds Base64 text, so it is decoded first, and the bytes become a String in
        // the platform default charset before JSON parsing.
        val json = String(Base64.decode(text, Base64.DEFAULT))
        JSONObject(json).extractDomainMap()
    }.onFailure {
        LogProxy.logger.e("B_NET_Domain", """本地解析失败,$it""")
    }.getOrNull()
}

/**
 * Only the alias shapes this file name; testEnv instead picks the test_ prefixed keys inside it. A
 * missing key throws JSONException, a missing asset throws IOException, and nothing is caught
 * here.
 */
@Throws(IOException::class, JSONException::class)
internal fun loadDomainConfig(context: Context, testEnv: Boolean, appAlias: String? = null): DomainConfig {
    val text = InputStreamReader(context.assets.open("bradaNex/dynamicDomain/${appAlias?.plus("_")?:""}config.json"))
        .use {
            it.readText()
        }
    val json = String(Base64.decode(text, Base64.DEFAULT))
    val jsonObject = JSONObject(json)
    val alias = jsonObject.getString("app_alias")
    val cosDomains = jsonObject.getJSONArray(if (testEnv) "test_cos_domains" else "cos_domains")
        .parseStringArray()
    val key = jsonObject.getString("key")
    val versionName = jsonObject.getString("version_name")
    val slbDomains = jsonObject.getJSONArray(if (testEnv) "test_slb_domains" else "slb_domains")
        .parseStringArray()
    val slbPath = jsonObject.getString(if (testEnv) "test_slb_path" else "slb_path")
    val config = DomainConfig(alias, cosDomains, key, versionName, testEnv, slbDomains, slbPath)
    // Production needs at least one COS or SLB domain, so two empty lists throw a plain Exception;
    // the test environment accepts both empty.
    if (!testEnv && config.cosDomains.isEmpty() && config.slbDomains.isEmpty()) {
        throw Exception("正式环境找不到配置，请检查域名是否配置!!!")
    }
    return config
}

/**
 * Reads this package's label resource id as a string; null comes back only when the lookup throws
 * NameNotFoundException, and other exceptions propagate.
 */
internal fun Context.getAppName(): String? {
    val pm = packageManager
    try {
        val labelRes =
            pm.getPackageInfo(packageName, 0).applicationInfo.labelRes
        return resources.getString(labelRes)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Copies elements by index, in array order, into a typed array; an empty JSONArray gives an empty
 * array.
 */
internal fun JSONArray.parseStringArray() = mutableListOf<String>().also { list ->
    for (index in 0 until length()) {
        val element = getString(index)
        list.add(element)
    }
}.toTypedArray()

/**
 * Returns "UNKNOWN" when no active network is connected, "WIFI" for Wi-Fi, and "WAP" for mobile
 * with a default proxy host; other mobile connections get a generation label. Any other type name,
 * or a missing ACCESS_NETWORK_STATE grant, gives null. The lint suppression rests on the explicit
 * permission check below.
 */
@SuppressLint("MissingPermission")
internal fun getNetworkType(context: Context): String? {
    //获取系统的网络服务
    val connManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val type = if (PermissionChecker.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PermissionChecker.PERMISSION_GRANTED
    ) {
        // Get active Network Info
        val networkInfo = connManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            TraceLogger.note("uoztxc2_1693364399203")
            return "UNKNOWN"
        }
        if (networkInfo.typeName.contains("WIFI", true)) {
            "WIFI"
        } else if (networkInfo.typeName.contains("MOBILE", true)) {
            val proxy = Proxy.getDefaultHost()
            if (TextUtils.isEmpty(proxy)) {
                getMobileNetworkType(context)
            } else {
                "WAP"
            }
        } else {
            null
        }
    } else null
    TraceLogger.note("uoztxc2_1693364399203")
    return type
}

@SuppressLint("MissingPermission")
private fun getMobileNetworkType(context: Context): String {
    TraceLogger.mark("uaqqxa0_1693364399203")
    var ret = "TM==null"
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    if (null != tm) {
        ret =
            if (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) "no permission"
            else
                when (tm.networkType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN ->
                        "2G"
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> "mobile-unknow"
                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS ->
                        "3G"
                    else -> "4G"
                }
    }
    TraceLogger.mark("uaqqxa0_1693364399203")
    return ret
}

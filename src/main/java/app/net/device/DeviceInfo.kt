/*
 * Gathers device identifiers and traits from the Android framework. The identifier lookups catch
 * every Throwable and return an empty string rather than throwing. getImei first tries the
 * telephony getImei method or a system property, then falls back to getPhoneId. getPhoneId tries
 * the public getDeviceId before a reflective call. The other methods read Build fields, the
 * locale, screen size and the Android ID.
 */
package app.net.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import app.trace.TraceLogger
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import java.lang.reflect.Method
import java.util.Locale

object DeviceInfo {
    fun getImei(): String {
        val context = Utils.getApp()
        // Without READ_PHONE_STATE the method returns "" at once, so none of the fallbacks below
        // run.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        var imei = ""
        try {
            val tm = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above, getImei(int) is looked up by reflection and asked for slot
                // 0. A null result fails the String cast and is caught, leaving imei empty.
                val method = tm::class.java.getMethod("getImei", Int::class.java)
                imei = method.invoke(tm, 0) as String
            } else {
                imei = getSystemProperty("ril.gsm.imei")
            }
        } catch (ignore: Throwable) {

        }

        if (TextUtils.isEmpty(imei)) {
            val deviceId = getPhoneId(context)
            // A device id shorter than 15 characters is rejected, so imei stays empty.
            if (!TextUtils.isEmpty(deviceId) && deviceId.length >= 15) {
                imei = deviceId
            }
        }
        return imei
    }

    /**
     * Device id
     */
    fun getPhoneId(context: Context): String {
        // The public API result is preferred. The reflective call is tried only when that result
        // is empty.
        var id = getDeviceIdSdk(context)
        if (TextUtils.isEmpty(id)) {
            id = getDeviceIdReflective(context)
        }
        return id
    }

    fun getDeviceIdReflective(context: Context): String {
        try {
            val service = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
            if (service == null) {
                TraceLogger.note("uydefb1_1693364401553")
                // This throw lands in the catch below, so a missing service also yields "".
                throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")
            }
            val tm = service as TelephonyManager

            val method: Method = tm::class.java.getMethod("getDeviceId", Int::class.java)
            val deviceId = method.invoke(tm, 0)?.toString() ?: ""
            TraceLogger.note("uydefb1_1693364401553")
            return deviceId
        } catch (t: Throwable) {
            TraceLogger.note("uydefb1_1693364401553")
            return ""
        }
    }

    fun getDeviceIdSdk(context: Context): String {
        var deviceId = ""
        try {
            val tm = context.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 this stays "", since getDeviceId(int) is only called from M on. A
                // null return fails Kotlin's null check on assignment and is caught, which also
                // gives "".
                deviceId = tm.getDeviceId(0)
            }
        } catch (t: Throwable) {
            deviceId = ""
        }
        return deviceId
    }


    fun getSystemProperty(propName: String): String {
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val method = cls.getMethod("get", String::class.java, String::class.java)
            // SystemProperties.get is static, so the receiver passed to invoke is ignored. The
            // second argument, "", is the default returned when the property is unset.
            val value: Any? = method.invoke(cls, propName, "")
            return value as String
        } catch (t: Throwable) {
            return ""
        }
    }

    val language: String
        get() = Locale.getDefault().language

    fun getScreenSize(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowMetrics = windowManager.currentWindowMetrics
                // The result is the width and height in pixels joined by an uppercase X, e.g.
                // 1080X2400. On API 30 and above it comes from the current window bounds.
                windowMetrics.bounds.width().toString() + "X" + windowMetrics.bounds.height()
            }
            else -> {
                val matrixManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = matrixManager.defaultDisplay
                val size = Point()
                // Before API 30 the size comes from the default display's getSize instead.
                display.getSize(size)
                size.x.toString() + "X" + size.y
            }
        }
    }

    /**
     * 手机型号
     */
    fun getModel(): String {
        val model = Build.MODEL
        TraceLogger.note("pqbmtb1_1693364401553")
        return model
    }

    /**
     * 手机品牌
     */
    fun getBrand(): String {
        return Build.BRAND
    }

    /**
     * 操作系统版本
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取androidid
     */
    fun getAndroidId(): String {
        TraceLogger.track("yrgbrd3_1693364401553")
        return try {
            val androidId = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
            TraceLogger.track("yrgbrd3_1693364401553")
            androidId
        } catch (e: Throwable) {
            TraceLogger.track("yrgbrd3_1693364401553")
            ""
        }
    }


}

/*
 * Persists one banner as JSON in MMKV under "KEY_BANNER" and records whether the start-time
 * permission request was denied. It also checks storage permission and opens the app's system
 * settings screen. Storage permission is only requested on Android 9 (API 28) and lower; on newer
 * versions the permission array is empty.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import app.cache2.CacheManager
import app.trace.TraceLogger
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solbeno.favread.R
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.storage.ReadomConfig
import java.io.File

object BannerHelper {
    fun getPermissions(): Array<String> {
        TraceLogger.mark("ekmjha0_1693364400978")
        TraceLogger.note("vltifc2_1693364400978")
        return storagePermissions
    }

    
    fun hasStoragePermission(): Boolean {
        TraceLogger.trace("zajexd3_1693364400978")
        TraceLogger.note("pfrycc2_1693364400978")
        return PermissionUtils.isGranted(*storagePermissions)
    }

    
    fun isStartPermissionDenied(): Boolean {
        return ReadomConfig.mmkvLazy.value.getBoolean("deniedStartPermission", false)
    }

    
    fun clearBanner() {
        TraceLogger.mark("olduta0_1693364400978")
        TraceLogger.trace("fwwyyd3_1693364400978")
        ReadomConfig.mmkvLazy.value.remove("KEY_BANNER")
    }

    fun saveBanner(banner: BannerItem) {
        ReadomConfig.mmkvLazy.value.putString("KEY_BANNER", GsonUtils.toJson(banner))
    }

    fun getBanner(): BannerItem? {
        val text = ReadomConfig.mmkvLazy.value.getString("KEY_BANNER", null)
        // A null or empty stored string skips parsing. Malformed JSON is swallowed and also yields
        // null.
        if (!text.isNullOrEmpty()) {
            try {
                return GsonUtils.fromJson(text, BannerItem::class.java)
            } catch (ignore: Exception) {
            }
        }
        return null
    }

    fun setStartPermissionDenied(denied: Boolean) {
        ReadomConfig.mmkvLazy.value.putBoolean("deniedStartPermission", denied)
    }

    fun getStoragePermissionHint(context: Context): String {
        // Hint text is only produced where the write permission is requested; newer versions get
        // an empty string.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            context.getString(R.string.common_permission_hint, "WRITE_EXTERNAL_STORAGE")
        } else {
            ""
        }
    }
    
    fun openAppSettings(context: Context) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            setData(Uri.fromParts("package", context.getPackageName(), null))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android throws.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(this)
        }
    }
    
    fun getBannerFile(): File {
        // The file sits in CacheManager's pictures directory under a fixed name, so there is only
        // ever one banner file path.
        val dir = CacheManager.getFilesDirectory(Environment.DIRECTORY_PICTURES)
        return File(dir, "banner.jpg")
    }
    
    /**
     * Initialized once when the object loads. Although it is declared after the functions, object
     * property initializers run before any method can be called.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        emptyArray<String>()
    }
}

/*
 * Reads device, process and memory facts from the Android framework, the JVM runtime and the /proc
 * files of the current process. Every value is computed again on each read and nothing is cached.
 * Several readers catch failures and fall back to an empty string, "Other", an empty list or null.
 * The DeviceInfo object re-exposes the same values as members.
 */
package apm.device

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import androidx.core.content.ContextCompat
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.IKApm
import vendor.device.detect.util.DeviceDetector
import java.io.File
import java.io.FileReader
import java.util.Locale

val Context.appVersionName: String
    get() = try {
        // Any failure, such as the package not being found, prints the stack trace and yields an
        // empty string.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        packageInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

val Context.memoryUsageString: String
    get() {
        // Yields an empty string when the ActivityManager service is unavailable; Locale.US keeps
        // a dot as the decimal separator on every device locale.
        val text = ContextCompat.getSystemService(this, ActivityManager::class.java)?.run {
            val mi = ActivityManager.MemoryInfo()
            getMemoryInfo(mi)
            // Shifting right by 20 divides by 1,048,576, so 3,221,225,472 bytes become 3072 MB.
            val systemAvailableMb = mi.availMem shr 20
            val systemAvailablePercentage = mi.availMem / mi.totalMem.toDouble() * 100
            val systemMemString =
                String.format(Locale.US, "ALL: %dMB (%.1f%%)", systemAvailableMb, systemAvailablePercentage)

            val rt = Runtime.getRuntime()
            val max = rt.maxMemory() / 1024.0 / 1024.0
            // JVM headroom is measured against maxMemory, not the current heap: with max 512,
            // total 200 and free 50 MB, alloc is 150 and available is 362 MB (70.7%).
            val alloc = rt.totalMemory() / 1024.0 / 1024.0 - rt.freeMemory() / 1024.0 / 1024.0
            val available = max - alloc
            val availablePercentage = available / max * 100
            val jvmMemString = String.format(
                Locale.US,
                "JVM: %dMB (%.1f%%)",
                available.toLong(),
                availablePercentage
            )
            "$systemMemString\n$jvmMemString"
        } ?: ""
        TraceLogger.stamp("qznewd3_1693364399768")
        TraceLogger.mark("kgwgia0_1693364399768")
        return text
    }

val Context.storageAvailable: String
    get() {
        // A null filesDir yields an empty string; available bytes divided by 1024 three times give
        // GB, and the percentage is taken against the volume's total bytes.
        val ret = filesDir?.let {
            val stat = StatFs(it.absolutePath)
            val available = stat.availableBytes.toDouble() / 1024 / 1024 / 1024
            val availablePercentage = stat.availableBytes.toDouble() / stat.totalBytes * 100
            String.format(
                Locale.US,
                "%.1fGB (%.1f%%)",
                available,
                availablePercentage
            )
        } ?: ""
        return ret
    }

val deviceType: String
    get() {
        return try {
            // Catching Throwable also covers errors, not only exceptions, and falls back to
            // "Other".
            DeviceDetector.detect().name
        } catch (e: Throwable) {
            "Other"
        }
    }

val cpuInfo: String
    get() {
        val cpus = Runtime.getRuntime().availableProcessors()
        // SUPPORTED_ABIS exists only from API 21, and older devices report the single CPU_ABI,
        // giving output such as "arm64-v8a, armeabi-v7a(8 Cores)".
        val abis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Build.SUPPORTED_ABIS.joinToString()
        } else {
            Build.CPU_ABI
        }
        return "$abis($cpus Cores)"
    }

val jvmMemory: Triple<Double, Double, Double>
    get() {
        val rt = Runtime.getRuntime()
        val max = rt.maxMemory()
        val total = rt.totalMemory()
        val used = total - rt.freeMemory()
        // The order is used, total, max, all in MB, and jvmMemoryString destructures it in that
        // order.
        return Triple(used / 1024.0 / 1024.0, total / 1024.0 / 1024.0, max / 1024.0 / 1024.0)
    }

val jvmMemoryString: String
    get() {
        val (alloc, total, max) = jvmMemory
        return String.format(Locale.US, "Jvm allocated: %.1fMB, total: %.1fMB, max: %.1fMB", alloc, total, max)
    }

val uptimeMillis: Long
    get() {
        // Yields 0 until IKApm.initData is set.
        return IKApm.initData?.run {
            SystemClock.uptimeMillis() - startupUpTimestamp
        } ?: 0L
    }

val processLimits: List<String>
    get() {
        TraceLogger.tag("bxtvec2_1693364399768")
        val lines = try {
            // Each line of the process limits file is one table row, and any read failure yields
            // an empty list.
            FileReader(File("/proc/${Process.myPid()}/limits")).use {
                it.readLines()
            }
        } catch (e: Exception) {
            emptyList()
        }
        TraceLogger.tag("bxtvec2_1693364399768")
        return lines
    }

val openFileCount: Int?
    get() {
        val f = File("/proc/${Process.myPid()}/fd")
        if (f.isDirectory && f.canRead()) {
            // Each entry in the fd directory is one open descriptor; a missing or unreadable
            // directory, or a null listing, yields null.
            return f.listFiles()?.size
        }
        return null
    }

/**
 * Whether an su binary exists in one of the common binary directories.
 */
val isRooted: Boolean
    get() {
        TraceLogger.stamp("khdced3_1693364399768")
        return hasBinaryInPath("su")
    }

fun hasBinaryInPath(name: String): Boolean {
    // The name is appended directly, so each directory ends with a slash, and any stops at the
    // first path that exists.
    return arrayOf("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/").any {
        File(it + name).exists()
    }
}

/**
 * Soft and hard limits of the "Max open files" entry of the process limits.
 */
val maxOpenFiles: Pair<Int, Int>?
    get() {
        val list = processLimits
        // Reversing and then searching picks the last matching line.
        val line = list.reversed().find {
            it.contains("Max open files")
        }
        if (line != null) {
            // "Max open files 1024 4096 files" yields 1024 to 4096; a value such as "unlimited"
            // does not match and yields null, and digits too large for Int become 0.
            val result = Regex("Max open files\\s+([0-9]+)\\s+([0-9]+).*").find(line)
            if (result != null && result.groupValues.size > 2) {
                val values = result.groupValues
                return (values[1].toIntOrNull() ?: 0) to (values[2].toIntOrNull() ?: 0)
            }
        }
        return null
    }

/**
 * The values above as members, for the callers that read them from one object.
 */
object DeviceInfo {
    val instance: DeviceInfo
        get() = this

    fun getDeviceType(): String = deviceType

    fun getUptimeMillis(): Long = uptimeMillis

    fun getCpuInfo(): String = cpuInfo

    fun getMemoryUsageString(context: Context): String = context.memoryUsageString

    fun getStorageAvailable(context: Context): String = context.storageAvailable

    fun getJvmMemoryString(): String = jvmMemoryString

    fun getAppVersionName(context: Context): String = context.appVersionName

    /**
     * Joins with a bare comma, unlike cpuInfo, which uses comma and space.
     */
    fun getAbiList(): String = Build.SUPPORTED_ABIS.joinToString(",")

    fun getModel(): String = Build.MODEL

    /**
     * These members share names with the top-level properties, so they reference them by fully
     * qualified name.
     */
    val isRooted: Boolean
        get() = apm.device.isRooted

    val openFileCount: Int?
        get() = apm.device.openFileCount

    val openFileMaxCount: Pair<Int, Int>?
        get() = maxOpenFiles
}

// Stand-in for the device-detection library that the APM names the phone's system by
// (vendor.device.detect.util); no registry serves it. Tells the system from the maker that
// android.os.Build names.
package vendor.device.detect.util

import android.os.Build

object DeviceDetector {

    enum class Rom { MIUI, EMUI, ColorOS, FuntouchOS, OneUI, Flyme, Other }

    @JvmStatic
    fun detect(): Rom = when ((Build.MANUFACTURER ?: "").lowercase()) {
        "xiaomi", "redmi" -> Rom.MIUI
        "huawei", "honor" -> Rom.EMUI
        "oppo", "realme", "oneplus" -> Rom.ColorOS
        "vivo" -> Rom.FuntouchOS
        "samsung" -> Rom.OneUI
        "meizu" -> Rom.Flyme
        else -> Rom.Other
    }
}

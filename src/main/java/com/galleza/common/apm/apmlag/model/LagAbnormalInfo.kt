/*
 * Holds one lag abnormality report for Moshi JSON: the device type, which falls back to DeviceInfo
 * when absent, plus its LagData. toString wraps building its text in two identical trace stamps.
 */
package com.galleza.common.apm.apmlag.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import apm.device.DeviceInfo
import app.trace.TraceLogger

@JsonClass(generateAdapter = true)
@Keep
internal data class LagAbnormalInfo(
    val ROM: String = DeviceInfo.getDeviceType(),
    val anrLagInfo: LagData,
) {

    override fun toString(): String {
        TraceLogger.stamp("yootuc2_1693364401866")
        val text = "LagAbnormalInfo(ROM=$ROM, anrLagInfo=$anrLagInfo)"
        TraceLogger.stamp("yootuc2_1693364401866")
        return text
    }
}

/*
 * Holds the payload of a native crash: the crashing thread, the other threads, and a ROM field
 * that defaults to DeviceInfo.getDeviceType().
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import apm.device.DeviceInfo

@JsonClass(
    generateAdapter = true
)
@Keep
data class NativeCrashAbnormalInfo(
    val ROM: String = DeviceInfo.getDeviceType(),
    val nativeCrashInfo: NativeThreadInfo,
    val threads: List<NativeThreadInfo>
)

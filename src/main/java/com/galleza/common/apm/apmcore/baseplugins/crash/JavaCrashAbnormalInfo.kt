/*
 * Moshi-serialized crash record: crashing thread, thread list, and a ROM string that defaults to
 * the device type.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import androidx.annotation.Keep
import apm.device.DeviceInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class JavaCrashAbnormalInfo(
    val ROM: String = DeviceInfo.getDeviceType(),
    val javaCrashInfo: JavaThreadInfo,
    val threads: MutableList<JavaThreadInfo>,
)

/*
 * Builds a Gson payload that pairs an event name with the device id, device info and an optional
 * w2a_data_encrypt value.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Only w2aDataEncrypt is nullable.
 */
data class OnStallParam(
    @SerializedName("device_id")
    val deviceId: DeviceId,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("device_info")
    val deviceInfo: DeviceInfo,
    @SerializedName("w2a_data_encrypt")
    val w2aDataEncrypt: String? = null
): ProguardKeep

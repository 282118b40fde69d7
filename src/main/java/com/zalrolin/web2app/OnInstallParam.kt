/*
 * Builds the install event payload from device identifiers, device info, an event name and
 * optional encrypted data.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * w2aDataEncrypt defaults to null, so default Gson output leaves it out when it is not set.
 */
data class OnInstallParam(
    @SerializedName("device_id")
    val deviceId: DeviceId,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("device_info")
    val deviceInfo: DeviceInfo,
    @SerializedName("w2a_data_encrypt")
    val w2aDataEncrypt: String? = null
):ProguardKeep

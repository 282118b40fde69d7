/*
 * Holds a nullable device id and an optional w2a_data_encrypt value, mapped to snake_case JSON
 * keys for Gson.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class OnSessionParam(
    @SerializedName("device_id")
    val deviceId: DeviceId?,
    @SerializedName("w2a_data_encrypt")
    val w2aDataEncrypt: String? = null
): ProguardKeep

/*
 * Builds a Gson payload that pairs a nullable device id with em, fb_login_id, external_id, ph and
 * w2a_data_encrypt.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * String fields default to empty, not null; deviceId has no default and must be passed.
 */
data class UserDataUpdateParam(
    @SerializedName("device_id")
    val deviceId: DeviceId?,
    @SerializedName("em")
    val em: String? = "",
    @SerializedName("fb_login_id")
    val fbLoginId: String? = "",
    @SerializedName("external_id")
    val externalId: String? = "",
    @SerializedName("ph")
    val ph: String? = "",
    @SerializedName("w2a_data_encrypt")
    val w2aDataEncrypt: String? = ""
): ProguardKeep

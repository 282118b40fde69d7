/*
 * Groups the device identifiers sent as device_id in both the install and the purchase parameters,
 * each under its own Gson key.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Every identifier defaults to an empty string. Unset identifiers are therefore written as ""
 * rather than left out.
 */
data class DeviceId(
    @SerializedName("imei")
    val imei: String? = "",
    @SerializedName("android_ID")
    val androidId: String? = "",
    @SerializedName("advertiser_ID")
    val advertiserId: String? = "",
    @SerializedName("idfv")
    val idfv: String? = "",
    @SerializedName("idfa")
    val idfa: String? = "",
): ProguardKeep
